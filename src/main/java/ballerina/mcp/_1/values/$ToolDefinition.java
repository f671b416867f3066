/*
 * Backs a map value whose eight known keys are held in Java fields, while any other key is kept in
 * the inherited map. name and inputSchema are required: they always count as present, appear in
 * every iteration and cannot be removed. description, execution, outputSchema, annotations, title
 * and icons are optional. Each is paired with a presence flag that putValue sets and remove
 * clears. Every read, count and iteration method consults these flags, so each flag and its field
 * must change together. Lookups decode the BString key to a Java string and switch on it, and
 * names that match no field fall through to the superclass.
 */
package ballerina.mcp._1.values;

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

public final class $ToolDefinition<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString description;

    /**
     * Decides visibility on its own: after a put of null the key still counts as present, with a
     * null value.
     */
    boolean descriptionPresent;

    /**
     * Required, so containsKey reports it even before any put.
     */
    MapValue inputSchema;

    MapValue execution;

    boolean executionPresent;

    MapValue outputSchema;

    boolean outputSchemaPresent;

    MapValue annotations;

    boolean annotationsPresent;

    BString name;

    BString title;

    boolean titlePresent;

    /**
     * The only field held as an array, so its put casts to ArrayValue rather than MapValueImpl.
     */
    ArrayValue icons;

    boolean iconsPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Keys must be BString, and any other key type fails this cast.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * An absent optional field reads as null, the same as a present field holding null, so use
     * containsKey to tell them apart. Unknown names pass the original key object on to the backing
     * map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return descriptionPresent ? this.description : null;
            case "execution":
                return executionPresent ? this.execution : null;
            case "annotations":
                return annotationsPresent ? this.annotations : null;
            case "inputSchema":
                return this. inputSchema;
            case "outputSchema":
                return outputSchemaPresent ? this.outputSchema : null;
            case "name":
                return this. name;
            case "icons":
                return iconsPresent ? this.icons : null;
            case "title":
                return titlePresent ? this.title : null;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Reads name directly. Any other key goes through get and the result is cast to BString,
        // so callers may only use it for keys whose value is a string, such as description or
        // title.
        switch (((BString) key).getValue()) {
            case "name":
                return this. name;
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the value the name held before, so the first put of a field returns null.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each optional case casts and stores the value before setting its flag, so a value of the
     * wrong type fails the cast and leaves both the field and the flag unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                BString originalValueDescription = this.description;
                this. description = (BString) value;
                this.descriptionPresent = true;
                return originalValueDescription;
            case "execution":
                MapValue originalValueExecution = this.execution;
                this. execution = (MapValueImpl) value;
                this.executionPresent = true;
                return originalValueExecution;
            case "annotations":
                MapValue originalValueAnnotations = this.annotations;
                this. annotations = (MapValueImpl) value;
                this.annotationsPresent = true;
                return originalValueAnnotations;
            case "inputSchema":
                MapValue originalValueInputSchema = this. inputSchema;
                this. inputSchema = (MapValueImpl) value;
                return originalValueInputSchema;
            case "outputSchema":
                MapValue originalValueOutputSchema = this.outputSchema;
                this. outputSchema = (MapValueImpl) value;
                this.outputSchemaPresent = true;
                return originalValueOutputSchema;
            case "name":
                BString originalValueName = this. name;
                this. name = (BString) value;
                return originalValueName;
            case "icons":
                ArrayValue originalValueIcons = this.icons;
                this. icons = (ArrayValue) value;
                this.iconsPresent = true;
                return originalValueIcons;
            case "title":
                BString originalValueTitle = this. title;
                this. title = (BString) value;
                this.titlePresent = true;
                return originalValueTitle;
        }
        // Names that match no field are stored in the backing map under the caller's key.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order: field entries come first, then the backing map's
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Order is description, inputSchema, execution, outputSchema, annotations, name, title, icons,
     * skipping absent optional fields. values and getKeys use the same order, so the three stay
     * aligned. The entries are new SimpleEntry objects, and setValue on one does not reach the
     * field.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("description"), this. description));
        }

        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("inputSchema"), this. inputSchema));
        if (this.executionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("execution"), this. execution));
        }

        if (this.outputSchemaPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("outputSchema"), this. outputSchema));
        }

        if (this.annotationsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("annotations"), this. annotations));
        }

        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("name"), this. name));
        if (this.titlePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("title"), this. title));
        }

        if (this.iconsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("icons"), this. icons));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        // The required names answer true unconditionally, and the optional names return their
        // flags.
        switch (fieldName) {
            case "description":
                return descriptionPresent;
            case "execution":
                return executionPresent;
            case "annotations":
                return annotationsPresent;
            case "inputSchema":
                return true;
            case "outputSchema":
                return outputSchemaPresent;
            case "name":
                return true;
            case "icons":
                return iconsPresent;
            case "title":
                return titlePresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection valueList) {
        if (this.descriptionPresent) {
            valueList.add((V) this. description);
        }

        valueList.add((V) this. inputSchema);
        if (this.executionPresent) {
            valueList.add((V) this. execution);
        }

        if (this.outputSchemaPresent) {
            valueList.add((V) this. outputSchema);
        }

        if (this.annotationsPresent) {
            valueList.add((V) this. annotations);
        }

        valueList.add((V) this. name);
        if (this.titlePresent) {
            valueList.add((V) this. title);
        }

        if (this.iconsPresent) {
            valueList.add((V) this. icons);
        }
    }

    @Override
    public int size() {
        // Adds 1 for each set flag, then 2 for name and inputSchema. For example, with description
        // and title set and one other key, the size is 1 + 2 + 2 = 5.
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

        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright rather than dropping only the optional and backing-map
        // entries.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the name is examined, so it applies to field names and
        // other keys alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Optional cases clear the flag, null the field and return the old value, which is null if the
     * field was never set. name and inputSchema throw instead.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                this.descriptionPresent = false;
                BString originalValueDescription = this.description;
                this.description = null;
                return originalValueDescription;
            case "execution":
                this.executionPresent = false;
                MapValue originalValueExecution = this.execution;
                this.execution = null;
                return originalValueExecution;
            case "annotations":
                this.annotationsPresent = false;
                MapValue originalValueAnnotations = this.annotations;
                this.annotations = null;
                return originalValueAnnotations;
            case "inputSchema":
                throw new UnsupportedOperationException();
            case "outputSchema":
                this.outputSchemaPresent = false;
                MapValue originalValueOutputSchema = this.outputSchema;
                this.outputSchema = null;
                return originalValueOutputSchema;
            case "name":
                throw new UnsupportedOperationException();
            case "icons":
                this.iconsPresent = false;
                ArrayValue originalValueIcons = this.icons;
                this.icons = null;
                return originalValueIcons;
            case "title":
                this.titlePresent = false;
                BString originalValueTitle = this.title;
                this.title = null;
                return originalValueTitle;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The set drops duplicate keys, and the array is a BString[] whatever K is.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        if (this.descriptionPresent) {
            keySet.add(StringUtils.fromString("description"));
        }

        keySet.add(StringUtils.fromString("inputSchema"));
        if (this.executionPresent) {
            keySet.add(StringUtils.fromString("execution"));
        }

        if (this.outputSchemaPresent) {
            keySet.add(StringUtils.fromString("outputSchema"));
        }

        if (this.annotationsPresent) {
            keySet.add(StringUtils.fromString("annotations"));
        }

        keySet.add(StringUtils.fromString("name"));
        if (this.titlePresent) {
            keySet.add(StringUtils.fromString("title"));
        }

        if (this.iconsPresent) {
            keySet.add(StringUtils.fromString("icons"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolDefinition(TypedescValue type) {
        super(type);
    }

    public $ToolDefinition(Type type) {
        super(type);
    }
}
