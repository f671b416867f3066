/*
 * Presents a Ballerina record value with a fixed set of known fields as a runtime map, keeping
 * those fields in plain Java fields instead of the inherited map storage. Each lookup, store,
 * membership test and removal first switches on the key's string value. A known name is served
 * from its field, and any other key falls through to the MapValueImpl superclass. The fields type,
 * uri and name are treated as always present, while each other known field has a boolean flag that
 * records whether it is set. Enumeration methods merge the known fields, in one fixed order, with
 * the superclass contents.
 */
package ballerina.mcp.schema.values;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keys passed to the map methods must be BString; each public entry point casts the key, so any
 * other key type gives a ClassCastException.
 */
public final class ResourceLinkReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object type;
    BString uri;
    BString description;
    /**
     * Each presence flag is the only record of whether its optional field exists; the stored value
     * can outlive removal, as it does for size.
     */
    boolean descriptionPresent;
    BString mimeType;
    boolean mimeTypePresent;
    MapValue annotations;
    boolean annotationsPresent;
    /**
     * Held as a primitive long, so it cannot carry null; its absence is shown only by sizePresent,
     * and it reads as 0 before any store.
     */
    long size;
    boolean sizePresent;
    BString name;
    BString title;
    boolean titlePresent;
    ArrayValue icons;
    boolean iconsPresent;

    /**
     * Unwraps the BString key to a Java string and dispatches to the two-argument get, keeping the
     * original key for the superclass fallback.
     */
    public V get(Object key) {
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Known optional fields return null while their flag is false, so get alone cannot tell an
     * absent field from one stored as null; type, uri and name are returned with no check.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                if (!descriptionPresent) {
                    return null;
                }
                return description;
            case "mimeType":
                if (!mimeTypePresent) {
                    return null;
                }
                return mimeType;
            case "annotations":
                if (!annotationsPresent) {
                    return null;
                }
                return annotations;
            case "uri":
                return uri;
            case "name":
                return name;
            case "size":
                if (!sizePresent) {
                    return null;
                }
                // The primitive is boxed here, so callers receive a Long object such as
                // Long.valueOf(42).
                return size;
            case "type":
                return type;
            case "icons":
                if (!iconsPresent) {
                    return null;
                }
                return icons;
            case "title":
                if (!titlePresent) {
                    return null;
                }
                return title;
        }
        // Keys outside the known set are looked up in the inherited map storage.
        return super.get(key);
    }

    /**
     * uri and name come straight from their fields; any other name goes through get, so an absent
     * optional string field gives null, and a non-string value would fail the BString cast.
     */
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "uri":
                return uri;
            case "name":
                return name;
        }
        return (BString) get(fieldName);
    }

    /**
     * Same unwrapping as get: the key must be a BString, and its string value selects the branch.
     */
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each known branch swaps in the new value, sets the flag for optional fields and returns the
     * replaced content, which is the field's old value even when its flag was false.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                BString description = this.description;
                this.description = ((BString) value);
                descriptionPresent = true;
                return description;
            case "mimeType":
                BString mimeType = this.mimeType;
                this.mimeType = ((BString) value);
                mimeTypePresent = true;
                return mimeType;
            case "annotations":
                MapValue annotations = this.annotations;
                // The value must be a MapValueImpl; any other MapValue implementation fails this
                // cast.
                this.annotations = ((MapValueImpl) value);
                annotationsPresent = true;
                return annotations;
            case "uri":
                BString uri = this.uri;
                this.uri = ((BString) value);
                return uri;
            case "name":
                BString name = this.name;
                this.name = ((BString) value);
                return name;
            case "size":
                // Captured before the store; it is 0 if size was never set, even though
                // sizePresent was false.
                Long oldValue = size;
                // anyToInt converts the incoming Ballerina value to a Java long, so the field
                // keeps a primitive and not the passed object.
                size = TypeChecker.anyToInt(value);
                sizePresent = true;
                return oldValue;
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
            case "icons":
                ArrayValue icons = this.icons;
                this.icons = ((ArrayValue) value);
                iconsPresent = true;
                return icons;
            case "title":
                BString title = this.title;
                this.title = ((BString) value);
                titlePresent = true;
                return title;
        }
        // Unknown keys go to the inherited map, where entrySet, values, getKeys and size pick them
        // up after the known fields.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new set on every call; the entries are standalone SimpleEntry copies, so calling
     * setValue on one changes neither the fields nor the map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        // Inherited entries come last, so iteration runs type, uri, description, mimeType,
        // annotations, size, name, title, icons (absent optional ones skipped), then any extra
        // keys.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Keys are created fresh with StringUtils.fromString on each call; the order matches getKeys
     * and values, so the three views list fields in the same sequence.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), type));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("uri"), uri));
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        }
        if (mimeTypePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mimeType"), mimeType));
        }
        if (annotationsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("annotations"), annotations));
        }
        if (sizePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("size"), Long.valueOf(size)));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), name));
        if (titlePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("title"), title));
        }
        if (iconsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("icons"), icons));
        }
    }

    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return descriptionPresent;
            case "mimeType":
                return mimeTypePresent;
            case "annotations":
                return annotationsPresent;
            case "uri":
                // uri, name and type report true whatever they hold, even null.
                return true;
            case "name":
                return true;
            case "size":
                return sizePresent;
            case "type":
                return true;
            case "icons":
                return iconsPresent;
            case "title":
                return titlePresent;
        }
        // Extra keys are answered by the inherited map.
        return super.containsKey(key);
    }

    /**
     * Returns a new list rather than a live view, holding one element per present field followed
     * by the inherited values.
     */
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(type);
        values.add(uri);
        if (descriptionPresent) {
            values.add(description);
        }
        if (mimeTypePresent) {
            values.add(mimeType);
        }
        if (annotationsPresent) {
            values.add(annotations);
        }
        if (sizePresent) {
            values.add(Long.valueOf(size));
        }
        values.add(name);
        if (titlePresent) {
            values.add(title);
        }
        if (iconsPresent) {
            values.add(icons);
        }
    }

    /**
     * Counts inherited entries, adds one per set flag, then the three fixed fields; with
     * description and size set and no extra keys the result is 0 + 2 + 3 = 5.
     */
    public int size() {
        int size = super.size();
        if (descriptionPresent) {
            size++;
        }
        if (mimeTypePresent) {
            size++;
        }
        if (annotationsPresent) {
            size++;
        }
        if (sizePresent) {
            size++;
        }
        if (titlePresent) {
            size++;
        }
        if (iconsPresent) {
            size++;
        }
        // required fields: type, uri, name
        size += 3;
        return size;
    }

    /**
     * Clearing is not supported at all, just as removal of type, uri or name is refused in remove.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so a frozen value fails before any flag is
        // cleared.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Optional fields are removed by clearing the flag and, for reference fields, nulling the
     * field, then returning the old value; the three required names throw
     * UnsupportedOperationException.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                descriptionPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "mimeType":
                mimeTypePresent = false;
                BString mimeType = this.mimeType;
                this.mimeType = null;
                return mimeType;
            case "annotations":
                annotationsPresent = false;
                MapValue annotations = this.annotations;
                this.annotations = null;
                return annotations;
            case "uri":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            // Only the flag is cleared: the primitive keeps its number, which is returned boxed,
            // and get hides it until the next store.
            case "size":
                sizePresent = false;
                return size;
            case "type":
                throw new UnsupportedOperationException();
            case "icons":
                iconsPresent = false;
                ArrayValue icons = this.icons;
                this.icons = null;
                return icons;
            case "title":
                titlePresent = false;
                BString title = this.title;
                this.title = null;
                return title;
        }
        // Unknown keys are removed from the inherited map.
        return super.remove(key);
    }

    @Override
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The merged keys are copied into a BString array sized to their count and cast to K[], so
        // K is expected to be BString.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("type"));
        keys.add(StringUtils.fromString("uri"));
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (mimeTypePresent) {
            keys.add(StringUtils.fromString("mimeType"));
        }
        if (annotationsPresent) {
            keys.add(StringUtils.fromString("annotations"));
        }
        if (sizePresent) {
            keys.add(StringUtils.fromString("size"));
        }
        keys.add(StringUtils.fromString("name"));
        if (titlePresent) {
            keys.add(StringUtils.fromString("title"));
        }
        if (iconsPresent) {
            keys.add(StringUtils.fromString("icons"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to MapValueImpl; every flag starts false and type, uri
     * and name start null.
     */
    public ResourceLinkReadonly(TypedescValue type) {
        super(type);
    }

    public ResourceLinkReadonly(Type type) {
        super(type);
    }
}
