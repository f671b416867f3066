/*
 * Holds a resource description record as a map: the required keys uri and name and the optional
 * keys description, mimeType, annotations, size, title and icons live in Java fields, and any
 * other key falls through to the inherited map storage. Each optional field has a presence flag
 * that get, containsKey, size, iteration and remove consult, while uri and name are treated as
 * always present. Every public operation casts the key to BString and switches on its text, so a
 * new field must be added to each of these switches and to the helpers that build entries, values
 * and keys, in the same order.
 */
package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $Resource<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Required key with no presence flag; it reads as present even before any value is stored.
     */
    BString uri;
    BString description;
    /**
     * Each isPresent flag records whether its optional key is in the map, since a null or zero
     * field value alone cannot show that.
     */
    boolean $description$isPresent;
    BString mimeType;
    boolean $mimeType$isPresent;
    MapValue annotations;
    boolean $annotations$isPresent;
    /**
     * Stored as a primitive long, so get and the iteration helpers box it as Long.
     */
    long size;
    boolean $size$isPresent;
    BString name;
    BString title;
    boolean $title$isPresent;
    ArrayValue icons;
    boolean $icons$isPresent;

    public $Resource(TypedescValue typedesc) {
        super(typedesc);
    }

    public $Resource(Type type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type throws ClassCastException.
        BString keyString = (BString) key;
        String fieldName = keyString.getValue();
        return (V) this.get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return this.name;
            case "icons":
                // Absent optional keys read as null, the same as a stored null, so containsKey is
                // needed to tell the two apart.
                if (!this.$icons$isPresent) {
                    return null;
                }

                return this.icons;
            case "mimeType":
                if (!this.$mimeType$isPresent) {
                    return null;
                }

                return this.mimeType;
            case "annotations":
                if (!this.$annotations$isPresent) {
                    return null;
                }

                return this.annotations;
            case "description":
                if (!this.$description$isPresent) {
                    return null;
                }

                return this.description;
            case "title":
                if (!this.$title$isPresent) {
                    return null;
                }

                return this.title;
            case "size":
                if (!this.$size$isPresent) {
                    return null;
                }

                // Boxed to Long on return; an absent size gives null rather than the field's
                // stored number.
                return this.size;
            case "uri":
                return this.uri;
            default:
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        String fieldName = key.getValue();
        switch (fieldName) {
            case "name":
                // uri and name are typed BString, so they are returned without the general get
                // path.
                return this.name;
            case "uri":
                return this.uri;
            default:
                // Other keys go through get and are cast to BString: an absent key gives null, and
                // a key holding a map, array or Long, such as size, throws ClassCastException.
                return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        BString keyString = (BString) key;
        String fieldName = keyString.getValue();
        return (V) this.putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Object previous;
        switch (fieldName) {
            case "annotations":
                previous = this.annotations;
                // Each typed field casts the incoming value, so a value of the wrong runtime class
                // throws ClassCastException before the field or its flag changes.
                this.annotations = (MapValueImpl) value;
                this.$annotations$isPresent = true;
                return previous;
            case "title":
                previous = this.title;
                this.title = (BString) value;
                this.$title$isPresent = true;
                return previous;
            case "description":
                previous = this.description;
                this.description = (BString) value;
                this.$description$isPresent = true;
                return previous;
            case "mimeType":
                previous = this.mimeType;
                this.mimeType = (BString) value;
                this.$mimeType$isPresent = true;
                return previous;
            case "size":
                // The previous long is boxed before the new value is converted with
                // TypeChecker.anyToInt; the return is that old number even when size was not
                // present.
                Long previousSize = this.size;
                this.size = TypeChecker.anyToInt(value);
                this.$size$isPresent = true;
                return previousSize;
            case "icons":
                previous = this.icons;
                this.icons = (ArrayValue) value;
                this.$icons$isPresent = true;
                return previous;
            // uri and name have no flag to set, as they are always counted as present.
            case "uri":
                previous = this.uri;
                this.uri = (BString) value;
                return previous;
            case "name":
                previous = this.name;
                this.name = (BString) value;
                return previous;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet puts the record fields first, in the order addEntry adds them,
        // followed by the inherited entries.
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        Set superEntries = super.entrySet();
        entries.addAll(superEntries);
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // Order here is uri, description, mimeType, annotations, size, name, title, icons,
        // matching values and getKeys; required keys are added even when their value is null.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("uri"), this.uri));
        if (this.$description$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        }

        if (this.$mimeType$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mimeType"), this.mimeType));
        }

        if (this.$annotations$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("annotations"), this.annotations));
        }

        if (this.$size$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("size"), Long.valueOf(this.size)));
        }

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        if (this.$title$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("title"), this.title));
        }

        if (this.$icons$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("icons"), this.icons));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString keyString = (BString) key;
        String fieldName = keyString.getValue();
        return this.containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "size":
                return this.$size$isPresent;
            case "description":
                return this.$description$isPresent;
            case "mimeType":
                return this.$mimeType$isPresent;
            case "annotations":
                return this.$annotations$isPresent;
            case "title":
                return this.$title$isPresent;
            case "icons":
                return this.$icons$isPresent;
            // uri and name report true unconditionally, matching size and entrySet, which always
            // count them.
            case "uri":
                return true;
            case "name":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList valueList = new ArrayList();
        this.values(valueList);
        Collection superValues = super.values();
        valueList.addAll(superValues);
        return valueList;
    }

    private void values(Collection valueList) {
        // Same field order as addEntry, so values lines up with entrySet.
        valueList.add(this.uri);
        if (this.$description$isPresent) {
            valueList.add(this.description);
        }

        if (this.$mimeType$isPresent) {
            valueList.add(this.mimeType);
        }

        if (this.$annotations$isPresent) {
            valueList.add(this.annotations);
        }

        if (this.$size$isPresent) {
            valueList.add(Long.valueOf(this.size));
        }

        valueList.add(this.name);
        if (this.$title$isPresent) {
            valueList.add(this.title);
        }

        if (this.$icons$isPresent) {
            valueList.add(this.icons);
        }

    }

    @Override
    public int size() {
        int count = 0;
        if (this.$description$isPresent) {
            ++count;
        }

        if (this.$mimeType$isPresent) {
            ++count;
        }

        if (this.$annotations$isPresent) {
            ++count;
        }

        if (this.$size$isPresent) {
            ++count;
        }

        if (this.$title$isPresent) {
            ++count;
        }

        if (this.$icons$isPresent) {
            ++count;
        }

        // uri and name are required and always present
        int total = count + 2;
        // Example: with uri, name, mimeType and size set plus one key held by the inherited map,
        // count is 2, total is 2 + 2 = 4, and adding super.size() gives 5.
        total += super.size();
        return total;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, as it would also remove uri and name, which remove
        // rejects.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString keyString = (BString) key;
        String fieldName = keyString.getValue();
        // validateFreezeStatus runs before the switch, so every branch, including the ones for uri
        // and name, passes the same check first.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        Object previous;
        switch (fieldName) {
            case "size":
                // Only the flag is cleared for size; the long keeps its number and is returned
                // boxed as the removed value.
                this.$size$isPresent = false;
                return this.size;
            case "description":
                this.$description$isPresent = false;
                previous = this.description;
                this.description = null;
                return previous;
            case "mimeType":
                this.$mimeType$isPresent = false;
                previous = this.mimeType;
                this.mimeType = null;
                return previous;
            case "annotations":
                this.$annotations$isPresent = false;
                previous = this.annotations;
                this.annotations = null;
                return previous;
            case "icons":
                this.$icons$isPresent = false;
                previous = this.icons;
                this.icons = null;
                return previous;
            case "title":
                this.$title$isPresent = false;
                previous = this.title;
                this.title = null;
                return previous;
            // Removing a required key throws, so uri and name stay in the map for its whole life.
            case "uri":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        Set superKeys = super.keySet();
        keys.addAll(superKeys);
        // Keys are returned as a BString array in the same order entrySet uses, followed by
        // inherited keys.
        BString[] keyArray = new BString[keys.size()];
        return (K[]) keys.toArray(keyArray);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("uri"));
        if (this.$description$isPresent) {
            keys.add(StringUtils.fromString("description"));
        }

        if (this.$mimeType$isPresent) {
            keys.add(StringUtils.fromString("mimeType"));
        }

        if (this.$annotations$isPresent) {
            keys.add(StringUtils.fromString("annotations"));
        }

        if (this.$size$isPresent) {
            keys.add(StringUtils.fromString("size"));
        }

        keys.add(StringUtils.fromString("name"));
        if (this.$title$isPresent) {
            keys.add(StringUtils.fromString("title"));
        }

        if (this.$icons$isPresent) {
            keys.add(StringUtils.fromString("icons"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        // Initial values go straight to the inherited population logic; this class adds no
        // handling of its own here.
        super.populateInitialValues(entries);
    }
}
