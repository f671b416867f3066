/*
 * Backs a Ballerina record value with six declared fields held in members. name and version are
 * required strings with no presence flag. description, websiteUrl and title are optional strings,
 * and icons is an optional array, each paired with a flag. Other keys are stored in the inherited
 * map. Each map operation switches on the key's string value, using the members and flags for
 * declared names and forwarding the rest to the superclass. The views put declared fields first in
 * a fixed order, required ones always and optional ones only when flagged, then append inherited
 * entries.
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

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Record value that keeps its declared fields in members and any other entries in the underlying map.
public final class Implementation<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * version and name carry no flag and are always treated as present. The other four fields are
     * optional and pair with the flag that follows them.
     */
    BString version;
    BString description;
    boolean descriptionPresent;
    BString websiteUrl;
    boolean websiteUrlPresent;
    BString name;
    BString title;
    boolean titlePresent;
    ArrayValue icons;
    boolean iconsPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails this cast with ClassCastException.
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        // Required fields are returned as stored, null before their first put. Optional ones
        // return null while their flag is false.
        switch (fieldName) {
            case "description":
                if (!descriptionPresent) {
                    return null;
                }
                return description;
            case "name":
                return name;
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
            case "version":
                return version;
            case "websiteUrl":
                if (!websiteUrlPresent) {
                    return null;
                }
                return websiteUrl;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "name":
                return name;
            case "version":
                return version;
        }
        return (BString) this.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each case saves the old member, stores the cast value and, for optional fields, sets the
     * flag. A value of the wrong type fails its BString or ArrayValue cast before anything
     * changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                Object oldVal = description;
                description = (BString) value;
                descriptionPresent = true;
                return oldVal;
            case "name":
                oldVal = name;
                name = (BString) value;
                return oldVal;
            case "icons":
                oldVal = icons;
                icons = (ArrayValue) value;
                iconsPresent = true;
                return oldVal;
            case "title":
                oldVal = title;
                title = (BString) value;
                titlePresent = true;
                return oldVal;
            case "version":
                oldVal = version;
                version = (BString) value;
                return oldVal;
            case "websiteUrl":
                oldVal = websiteUrl;
                websiteUrl = (BString) value;
                websiteUrlPresent = true;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new set on each call, so changing it does not touch this record.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet<Map.Entry<K,V>> entrySet = new LinkedHashSet<Map.Entry<K,V>>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Iteration order is version, description, websiteUrl, name, title, icons, then inherited
     * entries. values and getKeys follow the same order, which is not the switch order used in
     * get.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K,V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("version"), version));
        if (this.descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (this.websiteUrlPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("websiteUrl"), websiteUrl));
        }
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), name));
        if (this.titlePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("title"), title));
        }
        if (this.iconsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("icons"), icons));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * name and version answer true without checking their members; optional fields answer from
     * their flags.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch(fieldName) {
            case "description":
                return this.descriptionPresent;
            case "name":
                return true;
            case "icons":
                return this.iconsPresent;
            case "title":
                return this.titlePresent;
            case "version":
                return true;
            case "websiteUrl":
                return this.websiteUrlPresent;
        }
        return super.containsKey(key);
    }

    /**
     * Returns a new list in the same field order as entrySet, then inherited values.
     */
    public Collection<V> values() {
        ArrayList<V> values = new ArrayList<V>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> valueList) {
        valueList.add((V) version);
        if (this.descriptionPresent) {
            valueList.add((V) description);
        }
        if (this.websiteUrlPresent) {
            valueList.add((V) websiteUrl);
        }
        valueList.add((V) name);
        if (this.titlePresent) {
            valueList.add((V) title);
        }
        if (this.iconsPresent) {
            valueList.add((V) icons);
        }
    }

    /**
     * The constant 2 counts name and version. With description and title set and one extra key,
     * the result is 1 + 1 + 0 + 1 + 0 + 2 = 5.
     */
    public int size() {
        int size = super.size();
        size += this.descriptionPresent ? 1 : 0;
        size += this.websiteUrlPresent ? 1 : 0;
        size += this.titlePresent ? 1 : 0;
        size += this.iconsPresent ? 1 : 0;
        size += 2;
        return size;
    }

    /**
     * Always throws, so the record cannot be emptied in bulk.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The freeze check runs before any flag or member changes.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    /**
     * name and version cannot be removed and always throw UnsupportedOperationException. An
     * optional field has its flag cleared and its member nulled, and its old value is returned.
     */
    protected Object remove(String fieldName, Object key) {
        switch(fieldName) {
            case "description":
                descriptionPresent = false;
                Object oldVal = description;
                description = null;
                return oldVal;
            case "name":
                throw new UnsupportedOperationException();
            case "icons":
                iconsPresent = false;
                oldVal = icons;
                icons = null;
                return oldVal;
            case "title":
                titlePresent = false;
                oldVal = title;
                title = null;
                return oldVal;
            case "version":
                throw new UnsupportedOperationException();
            case "websiteUrl":
                websiteUrlPresent = false;
                oldVal = websiteUrl;
                websiteUrl = null;
                return oldVal;
        }
        return super.remove(key);
    }

    /**
     * The LinkedHashSet keeps declared names first, then inherited keys. The array is allocated as
     * BString[], so K must be BString at run time.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<K>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K)StringUtils.fromString("version"));
        if (this.descriptionPresent) {
            keys.add((K)StringUtils.fromString("description"));
        }
        if (this.websiteUrlPresent) {
            keys.add((K)StringUtils.fromString("websiteUrl"));
        }
        keys.add((K)StringUtils.fromString("name"));
        if (this.titlePresent) {
            keys.add((K)StringUtils.fromString("title"));
        }
        if (this.iconsPresent) {
            keys.add((K)StringUtils.fromString("icons"));
        }
    }

    /**
     * Delegates unchanged to the inherited population of initial entries.
     */
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on; the four optional fields start absent.
     */
    public Implementation(TypedescValue type) {
        super(type);
    }

    public Implementation(Type type) {
        super(type);
    }
}
