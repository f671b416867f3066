/*
 * Stores a map-shaped value whose known keys, content, structuredContent, isError and _meta, live
 * in Java fields, with every other key held in the parent map storage. get, putValue, containsKey
 * and remove convert the BString key to a Java string and switch on it. Unknown keys are passed to
 * the parent with the original key object. content is required and always counted, while
 * structuredContent, isError and _meta count only while their presence flags are set. The views
 * entrySet, values, getKeys and size list the known fields first, in the order content,
 * structuredContent, isError, _meta, and then append the parent's contents.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Record value that keeps its known fields in Java fields; optional fields carry a presence flag.
public final class CallToolResultReadonly<K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required field: it is reported present even before anything is stored, in which case its
     * value is null.
     */
    ArrayValue content;
    MapValue structuredContent;
    boolean structuredContentIsPresent;
    /**
     * Held as a primitive, so it can never be null; its presence is carried by isErrorIsPresent
     * alone.
     */
    boolean isError;
    boolean isErrorIsPresent;
    MapValue _meta;
    boolean metaIsPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "structuredContent":
                // An absent optional field reads as null, just like a stored null; containsKey
                // tells the two apart.
                if (!structuredContentIsPresent) {
                    return null;
                }
                return this.structuredContent;
            case "_meta":
                if (!metaIsPresent) {
                    return null;
                }
                return this._meta;
            case "content":
                return this.content;
            case "isError":
                if (!isErrorIsPresent) {
                    return null;
                }
                // The primitive is autoboxed to Boolean on return.
                return this.isError;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "structuredContent":
                MapValue structuredContent = this.structuredContent;
                // A value that is not a MapValueImpl throws ClassCastException before the flag is
                // set; null is accepted and marks the field present.
                this.structuredContent = (MapValueImpl) value;
                structuredContentIsPresent = true;
                return structuredContent;
            case "_meta":
                MapValue _meta = this._meta;
                this._meta = (MapValueImpl) value;
                metaIsPresent = true;
                return _meta;
            case "content":
                ArrayValue content = this.content;
                // content has no flag, so storing it changes no presence state.
                this.content = (ArrayValue) value;
                return content;
            case "isError":
                Boolean isError = this.isError;
                // The value must be a non-null Boolean: another class throws ClassCastException
                // and null fails on unboxing, both before the flag is set.
                this.isError = (Boolean) value;
                isErrorIsPresent = true;
                return isError;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        // Parent entries are appended after the known fields, so the known fields always lead the
        // iteration order.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry<>(StringUtils.fromString("content"), content));
        if (structuredContentIsPresent) {
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("structuredContent"), structuredContent));
        }
        if (isErrorIsPresent) {
            // isError is boxed into the entry. A cleared flag omits the entry even though the
            // field still holds a value.
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("isError"), isError));
        }
        if (metaIsPresent) {
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("_meta"), _meta));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "structuredContent":
                return structuredContentIsPresent;
            case "_meta":
                return metaIsPresent;
            case "content":
                // content is reported present whether or not a value has been stored.
                return true;
            case "isError":
                return isErrorIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        Collection values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(content);
        if (structuredContentIsPresent) {
            values.add(structuredContent);
        }
        if (isErrorIsPresent) {
            values.add(isError);
        }
        if (metaIsPresent) {
            values.add(_meta);
        }
    }

    @Override
    public int size() {
        // The +1 counts content. For example, with isError and _meta set and an empty parent, the
        // result is 1 + 1 + 1 = 3.
        int size = super.size() + 1;
        if (structuredContentIsPresent) {
            ++size;
        }
        if (isErrorIsPresent) {
            ++size;
        }
        if (metaIsPresent) {
            ++size;
        }
        return size;
    }

    @Override
    public void clear() {
        // Always throws, leaving every field and the parent storage untouched.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze-status check runs before the switch, so a throw leaves every flag and field
        // unchanged.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "structuredContent":
                structuredContentIsPresent = false;
                MapValue structuredContent = this.structuredContent;
                this.structuredContent = null;
                return structuredContent;
            case "_meta":
                metaIsPresent = false;
                MapValue _meta = this._meta;
                this._meta = null;
                return _meta;
            case "content":
                // content is required and cannot be removed.
                throw new UnsupportedOperationException();
            case "isError":
                // Only the flag is cleared. The stored boolean stays in the field, but get,
                // containsKey, size and the views stop reporting it.
                isErrorIsPresent = false;
                return isError;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet tempKeySet = new LinkedHashSet();
        getKeys(tempKeySet);
        tempKeySet.addAll(super.keySet());
        // Keys are placed into a BString array, so a parent key of another type throws
        // ArrayStoreException.
        return (K[]) tempKeySet.toArray(new BString[tempKeySet.size()]);
    }

    private void getKeys(LinkedHashSet tempKeySet) {
        tempKeySet.add(StringUtils.fromString("content"));
        if (structuredContentIsPresent) {
            tempKeySet.add(StringUtils.fromString("structuredContent"));
        }
        if (isErrorIsPresent) {
            tempKeySet.add(StringUtils.fromString("isError"));
        }
        if (metaIsPresent) {
            tempKeySet.add(StringUtils.fromString("_meta"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * No field is initialized here: content starts null and every flag starts false.
     */
    public CallToolResultReadonly(Type type) {
        super(type);
    }

    public CallToolResultReadonly(TypedescValue type) {
        super(type);
    }
}
