// Stand-in for the language's lang.value library module: the Cloneable type,
// readonly|xml|Cloneable[]|map<Cloneable>|table<map<Cloneable>>.
package ballerina.lang_0046value._0.types.union_types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;

public class Cloneable {
    private static final BUnionType TYPE = new BUnionType("Cloneable", new Module("ballerina", "lang.value", "0"),
            0, false, 0L);

    static {
        TYPE.setMemberTypes(new Type[]{PredefinedTypes.TYPE_READONLY, new BXmlType(null, false),
                new BArrayType(TYPE, false), new BMapType(TYPE, false),
                new BTableType(new BMapType(TYPE, false), false)});
    }

    private Cloneable() {
    }

    public static Type get() {
        return TYPE;
    }
}
