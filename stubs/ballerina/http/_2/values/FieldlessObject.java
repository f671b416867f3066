// Stand-in for the HTTP module: the base of its objects, none of which has fields.
package ballerina.http._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

abstract class FieldlessObject extends AbstractObjectValue {
    FieldlessObject(Type type) {
        super(type);
    }

    @Override
    public Object get(BString fieldName) {
        // Throws even for real fields, such as Request's method.
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
}
