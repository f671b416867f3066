/*
 * Holds a record-like map value with three optional fields: an audience array, a decimal priority
 * and a lastModified string. Any other key is stored in the inherited MapValueImpl storage. Each
 * operation switches on the BString key's string form. Known fields are gated by their own
 * presence flag, and unknown keys are delegated to the superclass. No field is required, so an
 * instance with no flags set behaves exactly like its inherited map. The entry, value and key
 * views list the set fields first, in the order audience, priority, lastModified, and then the
 * inherited entries.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $Annotations<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {
    ArrayValue audience;
    /**
     * Each isPresent flag records that its field was put, independently of the value, so a field
     * put as null still counts as present for containsKey, size and the views.
     */
    boolean $audience$isPresent;
    DecimalValue priority;
    boolean $priority$isPresent;
    BString lastModified;
    boolean $lastModified$isPresent;

    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {

            case "priority":
                // Returns null both for an absent field and for one stored as null; containsKey
                // distinguishes the two.
                return (!this.$priority$isPresent) ? null : this.priority;
            case "audience":
                return (!this.$audience$isPresent) ? null : this.audience;
            case "lastModified":
                return (!this.$lastModified$isPresent) ? null : this.lastModified;

        }
        return super.get(key);
    }


    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        DecimalValue decimalValue;
        ArrayValue arrayValue;
        BString bString;
        switch (fieldName) {
            case "priority":
                decimalValue = this.priority;
                // Priority is converted with TypeChecker.anyToDecimal rather than cast, so the
                // field holds a DecimalValue built from whatever value was put, and the earlier
                // DecimalValue is returned.
                this.priority = TypeChecker.anyToDecimal(value);
                this.$priority$isPresent = true;
                return decimalValue;
            case "audience":
                arrayValue = this.audience;
                this.audience = (ArrayValue) value;
                this.$audience$isPresent = true;
                return arrayValue;
            case "lastModified":
                bString = this.lastModified;
                this.lastModified = (BString) value;
                this.$lastModified$isPresent = true;
                return bString;
        }
        // Unknown keys are stored in the inherited map, so the three field keys never appear there
        // as well.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> linkedHashSet = new LinkedHashSet();
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // The fixed order audience, priority, lastModified differs from the switch order in get
        // and is the order in which every view lists the fields.
        if (this.$audience$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("audience"), this.audience));
        if (this.$priority$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("priority"), this.priority));
        if (this.$lastModified$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("lastModified"), this.lastModified));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {

            case "priority":
                return this.$priority$isPresent;
            case "audience":
                return this.$audience$isPresent;
            case "lastModified":
                return this.$lastModified$isPresent;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        ArrayList<V> arrayList = new ArrayList();
        values(arrayList);
        arrayList.addAll(super.values());
        return arrayList;
    }

    private void values(Collection collection) {
        if (this.$audience$isPresent)
            collection.add(this.audience);
        if (this.$priority$isPresent)
            collection.add(this.priority);
        if (this.$lastModified$isPresent)
            collection.add(this.lastModified);
    }

    public int size() {
        // Counts inherited entries plus one per set flag, with nothing added unconditionally; one
        // inherited key with priority and lastModified set gives 1 + 1 + 1 = 3.
        int i = super.size();
        if (this.$audience$isPresent)
            i++;
        if (this.$priority$isPresent)
            i++;
        if (this.$lastModified$isPresent)
            i++;
        i += 0;
        return i;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String str = ((BString) key).getValue();
        // The inherited freeze check runs before dispatch, so a rejected call leaves flags and
        // fields untouched.
        super.validateFreezeStatus();
        return (V) remove(str, key);
    }

    protected Object remove(String fieldName, Object key) {
        DecimalValue decimalValue;
        ArrayValue arrayValue;
        BString bString;
        switch (fieldName) {

            case "priority":
                // Lowering the flag and nulling the field together makes the key vanish from get,
                // containsKey, size and every view, and the old value is returned.
                this.$priority$isPresent = false;
                decimalValue = this.priority;
                this.priority = null;
                return decimalValue;
            case "audience":
                this.$audience$isPresent = false;
                arrayValue = this.audience;
                this.audience = null;
                return arrayValue;
            case "lastModified":
                this.$lastModified$isPresent = false;
                bString = this.lastModified;
                this.lastModified = null;
                return bString;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        BString[] keyArray = new BString[linkedHashSet.size()];
        // The array is sized to the merged set, so toArray fills it and returns it typed as
        // BString[].
        return (K[]) linkedHashSet.toArray((Object[]) keyArray);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        if (this.$audience$isPresent)
            keys.add((K) StringUtils.fromString("audience"));
        if (this.$priority$isPresent)
            keys.add((K) StringUtils.fromString("priority"));
        if (this.$lastModified$isPresent)
            keys.add((K) StringUtils.fromString("lastModified"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    public $Annotations(TypedescValue typedesc) {
        // A new instance has every flag false, so it reports only inherited entries and a size
        // equal to the inherited size until a field is put.
        super(typedesc);
    }

    public $Annotations(Type type) {
        super(type);
    }
}
