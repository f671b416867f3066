// Stand-in for the HTTP module (ballerina/http): its identity and the record shapes of its types.
package ballerina.http._2.constants.modules;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;

public class HttpModule {
    public static final Module MODULE = new Module("ballerina", "http", "2");

    private HttpModule() {
    }

    /**
     * A record type whose fields are all optional; with no fields given it takes any anydata field.
     */
    public static BRecordType record(String name, Object... namesAndTypes) {
        BRecordType type = new BRecordType(name, name, MODULE, 1L, namesAndTypes.length > 0, 6);
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndTypes.length; i += 2) {
            String fieldName = (String) namesAndTypes[i];
            fields.put(fieldName, new BField((Type) namesAndTypes[i + 1], fieldName, BField.OPTIONAL));
        }
        type.setFields(fields);
        // Fieldless records take any anydata field, unlike the typed real records.
        type.restFieldType = namesAndTypes.length > 0 ? null : PredefinedTypes.TYPE_ANYDATA;
        return type;
    }
}
