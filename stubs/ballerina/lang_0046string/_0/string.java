// Stand-in for the language's lang.string library module: the functions this module calls.
package ballerina.lang_0046string._0;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class string {
    private string() {
    }

    public static BString toLowerAscii(Strand strand, BString value) {
        StringBuilder lowered = new StringBuilder(value.getValue());
        for (int i = 0; i < lowered.length(); i++) {
            char c = lowered.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                lowered.setCharAt(i, (char) (c + ('a' - 'A')));
            }
        }
        return StringUtils.fromString(lowered.toString());
    }
}
