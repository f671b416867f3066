/*
 * Keeps a map value whose keys experimental, logging, completions, prompts, resources, tools and
 * tasks each live in a map-typed field with its own Present flag, while any other key goes to the
 * inherited MapValueImpl storage. Each operation casts the key to BString and switches on its
 * text. put sets a key's flag; remove clears the flag and nulls the field; get and containsKey
 * answer from the flag. All seven keys are optional, so a fresh value reports no field keys, and
 * its size equals the inherited count. The entry, value and key views list the set fields in one
 * fixed order, ahead of the inherited entries.
 */
package ballerina.mcp._1.values;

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

public final class $ServerCapabilities<K extends Object, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

   /**
    * Each field here is optional: it stays null with its flag false until a put on its key.
    */
   MapValue experimental;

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
    * A key that is not a BString fails the cast with ClassCastException.
    */
   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * An unset field returns null without consulting the inherited map, so a name like tools is
    * never looked up in super storage, even when absent.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "resources":
            if (!this.resourcesPresent) {
               return null;
            }

            return this.resources;
         case "experimental":
            if (!this.experimentalPresent) {
               return null;
            }

            return this.experimental;
         case "prompts":
            if (!this.promptsPresent) {
               return null;
            }

            return this.prompts;
         case "tasks":
            if (!this.tasksPresent) {
               return null;
            }

            return this.tasks;
         case "tools":
            if (!this.toolsPresent) {
               return null;
            }

            return this.tools;
         case "logging":
            if (!this.loggingPresent) {
               return null;
            }

            return this.logging;
         case "completions":
            if (!this.completionsPresent) {
               return null;
            }

            return this.completions;
      }
      return super.get(key);
   }

   /**
    * Every write goes through the string switch after the BString cast.
    */
   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * Each case casts the value to MapValueImpl, so a map of another class throws
    * ClassCastException before the field or its flag changes. A null passes the cast and still
    * marks the key present. The previous field value is returned, which is null on a first put.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      switch (fieldName) {
         case "resources":
            MapValue resources = this.resources;
            this.resources = (MapValueImpl)value;
            this.resourcesPresent = true;
            return resources;
         case "experimental":
            MapValue experimental = this.experimental;
            this.experimental = (MapValueImpl)value;
            this.experimentalPresent = true;
            return experimental;
         case "prompts":
            MapValue prompts = this.prompts;
            this.prompts = (MapValueImpl)value;
            this.promptsPresent = true;
            return prompts;
         case "tasks":
            MapValue tasks = this.tasks;
            this.tasks = (MapValueImpl)value;
            this.tasksPresent = true;
            return tasks;
         case "tools":
            MapValue tools = this.tools;
            this.tools = (MapValueImpl)value;
            this.toolsPresent = true;
            return tools;
         case "logging":
            MapValue logging = this.logging;
            this.logging = (MapValueImpl)value;
            this.loggingPresent = true;
            return logging;
         case "completions":
            MapValue completions = this.completions;
            this.completions = (MapValueImpl)value;
            this.completionsPresent = true;
            return completions;
      }
      // Other keys fall through to the inherited map.
      return super.putValue((K) key, (V) value);
   }

   /**
    * Builds a new LinkedHashSet on every call, with field entries ahead of inherited ones; calling
    * setValue on a field entry changes only that SimpleEntry.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entrySet = new LinkedHashSet();
      this.addEntry(entrySet);
      entrySet.addAll(super.entrySet());
      return entrySet;
   }

   /**
    * The fixed order here (experimental, logging, completions, prompts, resources, tools, tasks)
    * matches values and getKeys, so their positions line up.
    */
   private void addEntry(LinkedHashSet entrySet) {
      if (this.experimentalPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("experimental"), this.experimental));
      }

      if (this.loggingPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("logging"), this.logging));
      }

      if (this.completionsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("completions"), this.completions));
      }

      if (this.promptsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("prompts"), this.prompts));
      }

      if (this.resourcesPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("resources"), this.resources));
      }

      if (this.toolsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("tools"), this.tools));
      }

      if (this.tasksPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("tasks"), this.tasks));
      }
   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * Answers from the flags only, so a key put with null still reports true.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "resources":
            return this.resourcesPresent;
         case "experimental":
            return this.experimentalPresent;
         case "prompts":
            return this.promptsPresent;
         case "tasks":
            return this.tasksPresent;
         case "tools":
            return this.toolsPresent;
         case "logging":
            return this.loggingPresent;
         case "completions":
            return this.completionsPresent;
      }
      return super.containsKey(key);
   }

   /**
    * Returns a fresh list on every call; unset fields are left out, not added as null.
    */
   public Collection<V> values() {
      List values = new ArrayList();
      this.values(values);
      values.addAll(super.values());
      return values;
   }

   private void values(Collection values) {
      if (this.experimentalPresent) {
         values.add(this.experimental);
      }

      if (this.loggingPresent) {
         values.add(this.logging);
      }

      if (this.completionsPresent) {
         values.add(this.completions);
      }

      if (this.promptsPresent) {
         values.add(this.prompts);
      }

      if (this.resourcesPresent) {
         values.add(this.resources);
      }

      if (this.toolsPresent) {
         values.add(this.tools);
      }

      if (this.tasksPresent) {
         values.add(this.tasks);
      }
   }

   /**
    * Counts the inherited entries and adds one for each set flag; the trailing += 0 reflects that
    * no field here is required. Example: logging and tools set, with one extra key, gives 1 + 2 =
    * 3.
    */
   public int size() {
      int size = super.size();
      if (this.experimentalPresent) {
         ++size;
      }

      if (this.loggingPresent) {
         ++size;
      }

      if (this.completionsPresent) {
         ++size;
      }

      if (this.promptsPresent) {
         ++size;
      }

      if (this.resourcesPresent) {
         ++size;
      }

      if (this.toolsPresent) {
         ++size;
      }

      if (this.tasksPresent) {
         ++size;
      }

      size += 0;
      return size;
   }

   /**
    * Refused, so nothing is cleared.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * The freeze check runs before the switch, so a call that fails it leaves every flag and field
    * untouched.
    */
   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      this.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   /**
    * Each case clears the flag first, then nulls the field and returns its old value; no key in
    * this switch is refused.
    */
   protected Object remove(String fieldName, Object key) {
      switch (fieldName) {
         case "resources":
            this.resourcesPresent = false;
            MapValue resources = this.resources;
            this.resources = null;
            return resources;
         case "experimental":
            this.experimentalPresent = false;
            MapValue experimental = this.experimental;
            this.experimental = null;
            return experimental;
         case "prompts":
            this.promptsPresent = false;
            MapValue prompts = this.prompts;
            this.prompts = null;
            return prompts;
         case "tasks":
            this.tasksPresent = false;
            MapValue tasks = this.tasks;
            this.tasks = null;
            return tasks;
         case "tools":
            this.toolsPresent = false;
            MapValue tools = this.tools;
            this.tools = null;
            return tools;
         case "logging":
            this.loggingPresent = false;
            MapValue logging = this.logging;
            this.logging = null;
            return logging;
         case "completions":
            this.completionsPresent = false;
            MapValue completions = this.completions;
            this.completions = null;
            return completions;
      }
      return super.remove(key);
   }

   /**
    * Field keys come first, then the inherited keySet, all copied into a BString array sized to
    * the set.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      if (this.experimentalPresent) {
         keys.add(StringUtils.fromString("experimental"));
      }

      if (this.loggingPresent) {
         keys.add(StringUtils.fromString("logging"));
      }

      if (this.completionsPresent) {
         keys.add(StringUtils.fromString("completions"));
      }

      if (this.promptsPresent) {
         keys.add(StringUtils.fromString("prompts"));
      }

      if (this.resourcesPresent) {
         keys.add(StringUtils.fromString("resources"));
      }

      if (this.toolsPresent) {
         keys.add(StringUtils.fromString("tools"));
      }

      if (this.tasksPresent) {
         keys.add(StringUtils.fromString("tasks"));
      }
   }

   /**
    * Only delegates to MapValueImpl.
    */
   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * The constructors forward the type to MapValueImpl; all flags start false, so every field key
    * is absent at first.
    */
   public $ServerCapabilities(TypedescValue type) {
      super(type);
   }

   public $ServerCapabilities(Type type) {
      super(type);
   }
}
