/*
 * Presents a Ballerina record value whose known fields are all optional maps as a runtime map,
 * keeping each in a Java field with its own presence flag rather than in the inherited storage.
 * Lookup, store, membership and removal switch on the key's string value, serving the seven known
 * names from fields and passing any other key to the MapValueImpl superclass. Enumeration methods
 * put the set fields, in a fixed order, ahead of the superclass contents, and size counts set
 * flags plus inherited entries. Because no field is required, a new value reports size 0 and every
 * known name can be removed.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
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
 * Keys must be BString; each public entry point casts the key, so another key type gives a
 * ClassCastException.
 */
public final class ServerCapabilitiesReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue experimental;
    /**
     * A flag is the only sign that its field exists; a null stored with the flag true is still
     * reported as present by containsKey.
     */
    boolean experimentalPresent;
    MapValue logging;
    boolean loggingPresent;
    MapValue completions;
    boolean completionsPresent;
    MapValue prompts;
    boolean promptsPresent;
    MapValue resources;
    boolean resourcesPresent;
    MapValue tools;
    boolean toolsPresent;
    MapValue tasks;
    boolean tasksPresent;

    /**
     * Unwraps the BString key and hands both the string and the original key to the two-argument
     * get.
     */
    public V get(Object key) {
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Each known name returns null while its flag is false, so get alone cannot separate an absent
     * field from one stored as null.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "resources":
                if (!resourcesPresent) {
                    return null;
                }
                return resources;
            case "experimental":
                if (!experimentalPresent) {
                    return null;
                }
                return experimental;
            case "prompts":
                if (!promptsPresent) {
                    return null;
                }
                return prompts;
            case "tasks":
                if (!tasksPresent) {
                    return null;
                }
                return tasks;
            case "tools":
                if (!toolsPresent) {
                    return null;
                }
                return tools;
            case "logging":
                if (!loggingPresent) {
                    return null;
                }
                return logging;
            case "completions":
                if (!completionsPresent) {
                    return null;
                }
                return completions;
        }
        // Names outside the seven known ones are read from the inherited map.
        return super.get(key);
    }

    /**
     * Key unwrapping mirrors get: a BString key whose string value picks the branch.
     */
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Every known branch casts the value to MapValueImpl, so a non-map or another MapValue
     * implementation fails. It then sets the flag and returns the previous field content, which is
     * null on a first store.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "resources":
                MapValue resources = this.resources;
                this.resources = ((MapValueImpl) value);
                resourcesPresent = true;
                return resources;
            case "experimental":
                MapValue experimental = this.experimental;
                this.experimental = ((MapValueImpl) value);
                experimentalPresent = true;
                return experimental;
            case "prompts":
                MapValue prompts = this.prompts;
                this.prompts = ((MapValueImpl) value);
                promptsPresent = true;
                return prompts;
            case "tasks":
                MapValue tasks = this.tasks;
                this.tasks = ((MapValueImpl) value);
                tasksPresent = true;
                return tasks;
            case "tools":
                MapValue tools = this.tools;
                this.tools = ((MapValueImpl) value);
                toolsPresent = true;
                return tools;
            case "logging":
                MapValue logging = this.logging;
                this.logging = ((MapValueImpl) value);
                loggingPresent = true;
                return logging;
            case "completions":
                MapValue completions = this.completions;
                this.completions = ((MapValueImpl) value);
                completionsPresent = true;
                return completions;
        }
        // Unknown keys are stored in the inherited map, where the enumeration methods list them
        // after the known fields.
        return super.putValue((K) key, (V) value);
    }

    /**
     * A fresh set is built per call from standalone SimpleEntry objects, so changing an entry does
     * not write back to the field.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        // Order is experimental, logging, completions, prompts, resources, tools, tasks (absent
        // ones skipped), then inherited entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Keys are created anew with StringUtils.fromString on each call; this order matches getKeys
     * and values so all three views agree.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (experimentalPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("experimental"), experimental));
        }
        if (loggingPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("logging"), logging));
        }
        if (completionsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("completions"), completions));
        }
        if (promptsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("prompts"), prompts));
        }
        if (resourcesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("resources"), resources));
        }
        if (toolsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), tools));
        }
        if (tasksPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tasks"), tasks));
        }
    }

    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Known names answer from the flag alone, whatever value the field holds.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "resources":
                return resourcesPresent;
            case "experimental":
                return experimentalPresent;
            case "prompts":
                return promptsPresent;
            case "tasks":
                return tasksPresent;
            case "tools":
                return toolsPresent;
            case "logging":
                return loggingPresent;
            case "completions":
                return completionsPresent;
        }
        // Other keys are checked in the inherited map.
        return super.containsKey(key);
    }

    /**
     * Returns a new list, not a live view, so later stores are not reflected in it.
     */
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (experimentalPresent) {
            values.add(experimental);
        }
        if (loggingPresent) {
            values.add(logging);
        }
        if (completionsPresent) {
            values.add(completions);
        }
        if (promptsPresent) {
            values.add(prompts);
        }
        if (resourcesPresent) {
            values.add(resources);
        }
        if (toolsPresent) {
            values.add(tools);
        }
        if (tasksPresent) {
            values.add(tasks);
        }
    }

    /**
     * Adds one per set flag to the inherited count; with tools and logging set and one extra key
     * the result is 1 + 2 = 3.
     */
    public int size() {
        int size = super.size();
        if (experimentalPresent) {
            size++;
        }
        if (loggingPresent) {
            size++;
        }
        if (completionsPresent) {
            size++;
        }
        if (promptsPresent) {
            size++;
        }
        if (resourcesPresent) {
            size++;
        }
        if (toolsPresent) {
            size++;
        }
        if (tasksPresent) {
            size++;
        }
        // No field is counted as always present, so the fixed addend is zero.
        size += 0;
        return size;
    }

    /**
     * Clearing is not supported, even though each known field can be removed singly.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before dispatch, so a frozen value fails without any flag being
     * cleared.
     */
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Each known name clears its flag, nulls its field and returns the old map; this is null if
     * the field was never set or was already removed.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "resources":
                resourcesPresent = false;
                MapValue resources = this.resources;
                this.resources = null;
                return resources;
            case "experimental":
                experimentalPresent = false;
                MapValue experimental = this.experimental;
                this.experimental = null;
                return experimental;
            case "prompts":
                promptsPresent = false;
                MapValue prompts = this.prompts;
                this.prompts = null;
                return prompts;
            case "tasks":
                tasksPresent = false;
                MapValue tasks = this.tasks;
                this.tasks = null;
                return tasks;
            case "tools":
                toolsPresent = false;
                MapValue tools = this.tools;
                this.tools = null;
                return tools;
            case "logging":
                loggingPresent = false;
                MapValue logging = this.logging;
                this.logging = null;
                return logging;
            case "completions":
                completionsPresent = false;
                MapValue completions = this.completions;
                this.completions = null;
                return completions;
        }
        // Other keys are removed from the inherited map.
        return super.remove(key);
    }

    /**
     * Returns a BString array of the set known names followed by inherited keys; the LinkedHashSet
     * keeps insertion order and drops duplicates.
     */
    @Override
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (experimentalPresent) {
            keys.add(StringUtils.fromString("experimental"));
        }
        if (loggingPresent) {
            keys.add(StringUtils.fromString("logging"));
        }
        if (completionsPresent) {
            keys.add(StringUtils.fromString("completions"));
        }
        if (promptsPresent) {
            keys.add(StringUtils.fromString("prompts"));
        }
        if (resourcesPresent) {
            keys.add(StringUtils.fromString("resources"));
        }
        if (toolsPresent) {
            keys.add(StringUtils.fromString("tools"));
        }
        if (tasksPresent) {
            keys.add(StringUtils.fromString("tasks"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to MapValueImpl; all flags start false, so a new value
     * is empty until fields are stored.
     */
    public ServerCapabilitiesReadonly(TypedescValue type) {
        super(type);
    }

    public ServerCapabilitiesReadonly(Type type) {
        super(type);
    }
}
