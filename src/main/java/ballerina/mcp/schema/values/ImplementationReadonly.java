/*
 * Stores a record's six known fields in plain Java fields instead of the inherited map, and
 * answers each map operation by switching on the key's string value, passing any other key to the
 * MapValueImpl storage. version and name are handled as required: they are always reported
 * present, always counted and cannot be removed. description, websiteUrl, title and icons are
 * optional, each paired with a boolean that putValue sets and remove clears, so presence is
 * tracked apart from the stored value. entrySet, values and getKeys list the field-backed entries
 * first, in one fixed order, then append whatever the inherited map holds.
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
public final class ImplementationReadonly<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Required field with no presence flag, so containsKey and size treat it as present even
     * before it is assigned.
     */
    BString version;
    BString description;
    /**
     * Becomes true once description is put, even with a null value, and false again after remove;
     * get, containsKey, size and the enumeration methods all read it.
     */
    boolean descriptionIsPresent;
    BString websiteUrl;
    boolean websiteUrlIsPresent;
    BString name;
    BString title;
    boolean titleIsPresent;
    ArrayValue icons;
    boolean iconsIsPresent;

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails here with ClassCastException.
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * For an optional field, null comes back both when it is absent and when it was put as null;
     * containsKey tells these two cases apart.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                if (!this.descriptionIsPresent) {
                    return null;
                }

                return this.description;
            case "websiteUrl":
                if (!this.websiteUrlIsPresent) {
                    return null;
                }

                return this.websiteUrl;
            case "title":
                if (!this.titleIsPresent) {
                    return null;
                }

                return this.title;
            case "icons":
                if (!this.iconsIsPresent) {
                    return null;
                }

                return this.icons;
            case "version":
                return this.version;
            case "name":
                return this.name;
        }

        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // version and name are answered directly; every other key goes through get and is cast to
        // BString, so an absent optional field yields null.
        switch (key.getValue()) {
            case "version":
                return this.version;
            case "name":
                return this.name;
        }

        return (BString) this.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each known field has its value replaced and the previous one returned, which is null on
     * first assignment; optional fields are also marked present, while version and name have no
     * flag to set.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                this.descriptionIsPresent = true;
                return oldDescription;
            case "websiteUrl":
                BString oldWebsiteUrl = this.websiteUrl;
                this.websiteUrl = (BString) value;
                this.websiteUrlIsPresent = true;
                return oldWebsiteUrl;
            case "title":
                BString oldTitle = this.title;
                this.title = (BString) value;
                this.titleIsPresent = true;
                return oldTitle;
            case "icons":
                ArrayValue oldIcons = this.icons;
                this.icons = (ArrayValue) value;
                this.iconsIsPresent = true;
                return oldIcons;
            case "version":
                BString oldVersion = this.version;
                this.version = (BString) value;
                return oldVersion;
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                return oldName;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the field entries from addEntry come before
        // inherited ones.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Each entry is a new SimpleEntry holding the current value, so setValue on it does not change
     * this record. The order version, description, websiteUrl, name, title, icons matches values
     * and getKeys.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("version"), this.version));
        if (this.descriptionIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("description"), this.description));
        }

        if (this.websiteUrlIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("websiteUrl"), this.websiteUrl));
        }

        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("name"), this.name));
        if (this.titleIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("title"), this.title));
        }

        if (this.iconsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("icons"), this.icons));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * version and name always answer true; optional fields answer from their flags, so a field put
     * with null still counts as present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.descriptionIsPresent;
            case "websiteUrl":
                return this.websiteUrlIsPresent;
            case "title":
                return this.titleIsPresent;
            case "icons":
                return this.iconsIsPresent;
            case "version":
                return true;
            case "name":
                return true;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Builds a fresh list rather than a live view, with field values first in the same order
        // as getKeys and inherited values after.
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add((V) this.version);
        if (this.descriptionIsPresent) {
            values.add((V) this.description);
        }

        if (this.websiteUrlIsPresent) {
            values.add((V) this.websiteUrl);
        }

        values.add((V) this.name);
        if (this.titleIsPresent) {
            values.add((V) this.title);
        }

        if (this.iconsIsPresent) {
            values.add((V) this.icons);
        }

    }

    @Override
    public int size() {
        // Adds one per present optional field plus 2 for version and name. Example: with
        // description and title set and no other keys, 0 + 1 + 1 + 2 gives 4.
        int count = super.size();
        if (this.descriptionIsPresent) {
            count++;
        }

        if (this.websiteUrlIsPresent) {
            count++;
        }

        if (this.titleIsPresent) {
            count++;
        }

        if (this.iconsIsPresent) {
            count++;
        }

        count += 2;
        return count;
    }

    @Override
    public void clear() {
        // Clearing would have to drop version and name as well, so it is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldNameBString = ((BString) key);
        String fieldName = fieldNameBString.getValue();
        // The freeze check runs before any field is touched, so a frozen value stays unchanged
        // when it throws.
        this.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Optional fields have their flag cleared and field nulled, and the old value is returned;
     * version and name throw UnsupportedOperationException because they must stay present.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                this.descriptionIsPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "websiteUrl":
                this.websiteUrlIsPresent = false;
                BString oldWebsiteUrl = this.websiteUrl;
                this.websiteUrl = null;
                return oldWebsiteUrl;
            case "title":
                this.titleIsPresent = false;
                BString oldTitle = this.title;
                this.title = null;
                return oldTitle;
            case "icons":
                this.iconsIsPresent = false;
                ArrayValue oldIcons = this.icons;
                this.icons = null;
                return oldIcons;
            case "version":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is allocated as BString[], so the returned keys are BString whatever K is.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    /**
     * Adds keys in the same order as addEntry, skipping absent optional fields, so positions line
     * up with values.
     */
    private void getKeys(LinkedHashSet keySet) {
        keySet.add((K) StringUtils.fromString("version"));
        if (this.descriptionIsPresent) {
            keySet.add((K) StringUtils.fromString("description"));
        }

        if (this.websiteUrlIsPresent) {
            keySet.add((K) StringUtils.fromString("websiteUrl"));
        }

        keySet.add((K) StringUtils.fromString("name"));
        if (this.titleIsPresent) {
            keySet.add((K) StringUtils.fromString("title"));
        }

        if (this.iconsIsPresent) {
            keySet.add((K) StringUtils.fromString("icons"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type information on; all fields start unset and every
     * optional flag starts false.
     */
    public ImplementationReadonly(TypedescValue typedesc) {
        super(typedesc);
    }

    public ImplementationReadonly(Type type) {
        super(type);
    }
}
