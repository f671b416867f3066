/*
 * Stores the fields of a Ballerina ToolDefinition record in typed Java fields while still behaving
 * as a map. Each map operation casts the key to BString and switches on its text. A known field
 * name reads or writes the matching field and its presence flag, and any other key goes to the
 * inherited MapValueImpl storage. entrySet, values, getKeys and size combine the typed fields with
 * that inherited storage, always listing the record fields first. inputSchema and name have no
 * presence flag and always count as members, while the other six fields count only when their flag
 * is set.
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
 * The {@code ToolDefinitionReadonly} class represents a Java mapping for the
 * Ballerina record type "ToolDefinition".
 */
public final class ToolDefinitionReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Each optional field is paired with a Present flag. The flag, not a null value, decides
     * whether get, containsKey, size and the listing methods treat the field as set, so a field
     * explicitly put to null still counts as present.
     */
    BString description;
    boolean descriptionPresent;
    /**
     * Required field with no flag: containsKey reports it, size counts it and remove refuses it,
     * even before any value has been put.
     */
    MapValue inputSchema;
    MapValue execution;
    boolean executionPresent;
    MapValue outputSchema;
    boolean outputSchemaPresent;
    MapValue annotations;
    boolean annotationsPresent;
    /**
     * Required like inputSchema, so getStringValue can return it without any presence check.
     */
    BString name;
    BString title;
    boolean titlePresent;
    ArrayValue icons;
    boolean iconsPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with a ClassCastException before any lookup
        // happens.
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * An absent optional field yields null even though its Java field may hold a value. The
     * original key object is kept so that non-field names can be passed unchanged to the inherited
     * map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                if (!this.descriptionPresent) {
                    return null;
                }

                return this.description;
            case "execution":
                if (!this.executionPresent) {
                    return null;
                }

                return this.execution;
            case "annotations":
                if (!this.annotationsPresent) {
                    return null;
                }

                return this.annotations;
            case "inputSchema":
                return this.inputSchema;
            case "outputSchema":
                if (!this.outputSchemaPresent) {
                    return null;
                }

                return this.outputSchema;
            case "name":
                return this.name;
            case "icons":
                if (!this.iconsPresent) {
                    return null;
                }

                return this.icons;
            case "title":
                if (!this.titlePresent) {
                    return null;
                }

                return this.title;
        }
        // Names that are not record fields are looked up in the inherited map storage.
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Only name is read directly. Every other key goes through get, so an absent optional
        // field gives null here too.
        switch (key.getValue()) {
            case "name":
                return this.name;
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V newValue) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, newValue);
    }

    /**
     * Stores the value, marks an optional field present and returns the previous field value. That
     * previous value is null if the field was never set or was removed. Map-typed fields are cast
     * to MapValueImpl, so a value of another type throws ClassCastException.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {
        switch (fieldName) {
            case "description":
                BString previousDescription = this.description;
                this.description = (BString) newValue;
                this.descriptionPresent = true;

                return previousDescription;
            case "execution":
                MapValue previousExecution = this.execution;
                this.execution = (MapValueImpl) newValue;
                this.executionPresent = true;

                return previousExecution;
            case "annotations":
                MapValue previousAnnotations = this.annotations;
                this.annotations = (MapValueImpl) newValue;
                this.annotationsPresent = true;

                return previousAnnotations;
            case "inputSchema":
                MapValue previousInputSchema = this.inputSchema;
                // There is no flag to set because inputSchema is always treated as present.
                this.inputSchema = (MapValueImpl) newValue;

                return previousInputSchema;
            case "outputSchema":
                MapValue previousOutputSchema = this.outputSchema;
                this.outputSchema = (MapValueImpl) newValue;
                this.outputSchemaPresent = true;

                return previousOutputSchema;
            case "name":
                BString previousName = this.name;
                this.name = (BString) newValue;

                return previousName;
            case "icons":
                ArrayValue previousIcons = this.icons;
                this.icons = (ArrayValue) newValue;
                this.iconsPresent = true;

                return previousIcons;
            case "title":
                BString previousTitle = this.title;
                this.title = (BString) newValue;
                this.titlePresent = true;

                return previousTitle;
        }
        // Keys outside the record's fields are stored as extra entries in the inherited map.
        return super.putValue((K) key, (V) newValue);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so record fields come before the inherited entries,
        // in the order addEntry adds them.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * The order is description, inputSchema, execution, outputSchema, annotations, name, title,
     * icons. values and getKeys follow the same order, so the three listings line up.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {

        if (this.descriptionPresent) {
            // A new BString key is built on every call, so the entries hold keys equal to, but not
            // the same objects as, the ones used in put.
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("inputSchema"), this.inputSchema));
        if (this.executionPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("execution"), this.execution));
        }
        if (this.outputSchemaPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("outputSchema"), this.outputSchema));
        }
        if (this.annotationsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("annotations"), this.annotations));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        if (this.titlePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("title"), this.title));
        }
        if (this.iconsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("icons"), this.icons));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Required fields answer true without a check, and optional fields report their flag rather
     * than testing for null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.descriptionPresent;
            case "execution":
                return this.executionPresent;
            case "annotations":
                return this.annotationsPresent;
            case "inputSchema":
                return true;
            case "outputSchema":
                return this.outputSchemaPresent;
            case "name":
                return true;
            case "icons":
                return this.iconsPresent;
            case "title":
                return this.titlePresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Must add values in the same sequence and under the same flag conditions as addEntry and
     * getKeys, so that values() matches entrySet().
     */
    private void values(Collection values) {

        if (this.descriptionPresent) {
            values.add(this.description);
        }
        values.add(this.inputSchema);
        if (this.executionPresent) {
            values.add(this.execution);
        }
        if (this.outputSchemaPresent) {
            values.add(this.outputSchema);
        }
        if (this.annotationsPresent) {
            values.add(this.annotations);
        }
        values.add(this.name);
        if (this.titlePresent) {
            values.add(this.title);
        }
        if (this.iconsPresent) {
            values.add(this.icons);
        }
    }

    @Override
    public int size() {
        // Example: with no extra keys and only description and title present, this gives 0 + 1 + 1
        // + 2 = 4.
        int size = super.size();
        if (this.descriptionPresent) {
            size++;
        }
        if (this.executionPresent) {
            size++;
        }
        if (this.outputSchemaPresent) {
            size++;
        }
        if (this.annotationsPresent) {
            size++;
        }
        if (this.titlePresent) {
            size++;
        }
        if (this.iconsPresent) {
            size++;
        }
        // Adds the two required fields, inputSchema and name, which have no flag.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright because it would have to drop the required fields.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The freeze check runs before the field switch, so a frozen value rejects removal of
        // record fields as well as extra keys.
        super.validateFreezeStatus();
        return (V) remove(fieldName.getValue(), key);
    }

    /**
     * Clears the flag and nulls the field, returning the old value. Removing an already absent
     * field returns null without failing.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                this.descriptionPresent = false;
                BString previousDescription = this.description;
                this.description = null;

                return previousDescription;
            case "execution":
                this.executionPresent = false;
                MapValue previousExecution = this.execution;
                this.execution = null;

                return previousExecution;
            case "annotations":
                this.annotationsPresent = false;
                MapValue previousAnnotations = this.annotations;
                this.annotations = null;

                return previousAnnotations;
            // Removing a required field is rejected.
            case "inputSchema":
                throw new UnsupportedOperationException();
            case "outputSchema":
                this.outputSchemaPresent = false;
                MapValue previousOutputSchema = this.outputSchema;
                this.outputSchema = null;

                return previousOutputSchema;
            case "name":
                throw new UnsupportedOperationException();
            case "icons":
                this.iconsPresent = false;
                ArrayValue previousIcons = this.icons;
                this.icons = null;

                return previousIcons;
            case "title":
                this.titlePresent = false;
                BString previousTitle = this.title;
                this.title = null;

                return previousTitle;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array is allocated as BString[], which relies on every key, including the inherited
        // ones, being a BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    /**
     * Builds the same key order as addEntry, and the LinkedHashSet in getKeys drops any duplicate
     * from the inherited keys.
     */
    private void getKeys(LinkedHashSet<K> keys) {

        if (this.descriptionPresent) {
            keys.add((K) StringUtils.fromString("description"));
        }
        keys.add((K) StringUtils.fromString("inputSchema"));
        if (this.executionPresent) {
            keys.add((K) StringUtils.fromString("execution"));
        }
        if (this.outputSchemaPresent) {
            keys.add((K) StringUtils.fromString("outputSchema"));
        }
        if (this.annotationsPresent) {
            keys.add((K) StringUtils.fromString("annotations"));
        }
        keys.add((K) StringUtils.fromString("name"));
        if (this.titlePresent) {
            keys.add((K) StringUtils.fromString("title"));
        }
        if (this.iconsPresent) {
            keys.add((K) StringUtils.fromString("icons"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Fields start null and flags start false, so inputSchema and name read as null until they are
     * put, although containsKey and size report them at once.
     */
    public ToolDefinitionReadonly(TypedescValue type) {
        super(type);
    }

    public ToolDefinitionReadonly(Type type) {
        super(type);
    }
}
