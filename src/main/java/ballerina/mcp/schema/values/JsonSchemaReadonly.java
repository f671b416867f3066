/*
 * Holds a schema record's four known keys in Java fields and answers each map operation by
 * switching on the key's string value, sending any other key to the inherited MapValueImpl
 * storage. The map key "$schema" is kept in the field schema. type is handled as required: it is
 * always reported present, always counted and cannot be removed. $schema, properties and required
 * are optional, each with a boolean that putValue sets and remove clears, and entrySet, values and
 * getKeys list $schema, type, properties, required in that order, skipping absent ones, before any
 * inherited entries.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Readonly record value backed by fields; optional fields carry a presence flag.
 */
public final class JsonSchemaReadonly<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    BString schema;
    boolean schemaIsPresent;
    /**
     * Typed as Object, so any value is accepted and stored without a cast.
     */
    Object type;
    MapValue properties;
    boolean propertiesIsPresent;
    ArrayValue required;
    boolean requiredIsPresent;

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails here with ClassCastException.
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * The "$schema" key reads the schema field; an absent optional key returns null, and unknown
     * keys fall through to the inherited lookup.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "$schema":
                if (!this.schemaIsPresent) {
                    return null;
                }

                return this.schema;
            case "properties":
                if (!this.propertiesIsPresent) {
                    return null;
                }

                return this.properties;
            case "required":
                if (!this.requiredIsPresent) {
                    return null;
                }

                return this.required;
            case "type":
                return this.type;
        }

        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Replaces the field and returns its previous value; the properties value is cast to
     * MapValueImpl, so a map of another implementation fails with ClassCastException.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "$schema":
                BString oldSchema = this.schema;
                this.schema = (BString) value;
                this.schemaIsPresent = true;
                return oldSchema;
            case "properties":
                MapValue oldProperties = this.properties;
                this.properties = (MapValueImpl) value;
                this.propertiesIsPresent = true;
                return oldProperties;
            case "required":
                ArrayValue oldRequired = this.required;
                this.required = (ArrayValue) value;
                this.requiredIsPresent = true;
                return oldRequired;
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Field entries from addEntry come first, kept in insertion order by LinkedHashSet, then
        // inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Each entry is a detached SimpleEntry with the current value, so setValue on it does not
     * reach the record.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.schemaIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("$schema"), this.schema));
        }

        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("type"), this.type));
        if (this.propertiesIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("properties"), this.properties));
        }

        if (this.requiredIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("required"), this.required));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * type always answers true; optional keys answer from their flags, so a key put with null
     * still counts as present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "$schema":
                return this.schemaIsPresent;
            case "properties":
                return this.propertiesIsPresent;
            case "required":
                return this.requiredIsPresent;
            case "type":
                return true;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Returns a fresh list, not a live view, in the same order as getKeys.
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.schemaIsPresent) {
            values.add((V) this.schema);
        }

        values.add((V) this.type);
        if (this.propertiesIsPresent) {
            values.add((V) this.properties);
        }

        if (this.requiredIsPresent) {
            values.add((V) this.required);
        }

    }

    @Override
    public int size() {
        // Example: with $schema and properties set and no other keys, 0 + 1 + 1 plus 1 for type
        // gives 3.
        int count = super.size();
        if (this.schemaIsPresent) {
            count++;
        }

        if (this.propertiesIsPresent) {
            count++;
        }

        if (this.requiredIsPresent) {
            count++;
        }

        count++;
        return count;
    }

    @Override
    public void clear() {
        // Refused because clearing would drop the required type field.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldNameBString = ((BString) key);
        String fieldName = fieldNameBString.getValue();
        // The freeze check runs before any field changes, so a frozen value is left as it was.
        this.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Optional keys clear the flag, null the field and return the old value; type throws
     * UnsupportedOperationException since it must stay present.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "$schema":
                this.schemaIsPresent = false;
                BString oldSchema = this.schema;
                this.schema = null;
                return oldSchema;
            case "properties":
                this.propertiesIsPresent = false;
                MapValue oldProperties = this.properties;
                this.properties = null;
                return oldProperties;
            case "required":
                this.requiredIsPresent = false;
                ArrayValue oldRequired = this.required;
                this.required = null;
                return oldRequired;
            case "type":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is allocated as BString[], so the keys returned are BString.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    /**
     * Same key order as addEntry, so positions line up with values.
     */
    private void getKeys(LinkedHashSet keySet) {
        if (this.schemaIsPresent) {
            keySet.add((K) StringUtils.fromString("$schema"));
        }

        keySet.add((K) StringUtils.fromString("type"));
        if (this.propertiesIsPresent) {
            keySet.add((K) StringUtils.fromString("properties"));
        }

        if (this.requiredIsPresent) {
            keySet.add((K) StringUtils.fromString("required"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Fields start unset and each optional flag starts false.
     */
    public JsonSchemaReadonly(TypedescValue typedesc) {
        super(typedesc);
    }

    public JsonSchemaReadonly(Type type) {
        super(type);
    }
}
