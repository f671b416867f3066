/*
 * Holds a map value whose keys info, options, httpConfig and sessionMode live in their own fields,
 * while any other key stays in the inherited MapValueImpl storage. Each operation casts the key to
 * BString and switches on its text. Only options is optional, and optionsPresent tracks it. info,
 * httpConfig and sessionMode count as present from construction, cannot be removed, and read null
 * until they are first put.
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

public final class $ServiceConfiguration<K extends Object, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

   MapValue info;

   MapValue options;

   boolean optionsPresent;

   MapValue httpConfig;

   /**
    * A plain Object, stored without a cast, unlike the map-typed fields.
    */
   Object sessionMode;

   /**
    * A key that is not a BString fails the cast with ClassCastException.
    */
   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * Only options checks a flag; the three required keys return their fields directly, which are
    * null if never put.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "options":
            if (!this.optionsPresent) {
               return null;
            }

            return this.options;
         case "sessionMode":
            return this.sessionMode;
         case "info":
            return this.info;
         case "httpConfig":
            return this.httpConfig;
      }
      return super.get(key);
   }

   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * The map-typed keys cast the value to MapValueImpl and return the old field value, while
    * sessionMode takes any Object. Only options sets a flag, and it does so even for a null value.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      switch (fieldName) {
         case "options":
            MapValue options = this.options;
            this.options = (MapValueImpl)value;
            this.optionsPresent = true;
            return options;
         case "sessionMode":
            Object previousSessionMode = this.sessionMode;
            this.sessionMode = value;
            return previousSessionMode;
         case "info":
            MapValue info = this.info;
            this.info = (MapValueImpl)value;
            return info;
         case "httpConfig":
            MapValue httpConfig = this.httpConfig;
            this.httpConfig = (MapValueImpl)value;
            return httpConfig;
      }
      // Keys other than the four fields go to the inherited map.
      return super.putValue((K) key, (V) value);
   }

   /**
    * Builds a new set on every call, with field entries ahead of inherited ones.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entrySet = new LinkedHashSet();
      this.addEntry(entrySet);
      entrySet.addAll(super.entrySet());
      return entrySet;
   }

   /**
    * The order here (info, options, httpConfig, sessionMode) matches values and getKeys.
    */
   private void addEntry(LinkedHashSet entrySet) {
      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("info"), this.info));
      if (this.optionsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("options"), this.options));
      }

      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("httpConfig"), this.httpConfig));
      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("sessionMode"), this.sessionMode));
   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * The required keys return true unconditionally, even while their field is null.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "options":
            return this.optionsPresent;
         case "sessionMode":
            return true;
         case "info":
            return true;
         case "httpConfig":
            return true;
      }
      return super.containsKey(key);
   }

   /**
    * Returns a fresh list; options is skipped when unset, but the required fields are always
    * added, even as null.
    */
   public Collection<V> values() {
      List values = new ArrayList();
      this.values(values);
      values.addAll(super.values());
      return values;
   }

   private void values(Collection values) {
      values.add(this.info);
      if (this.optionsPresent) {
         values.add(this.options);
      }

      values.add(this.httpConfig);
      values.add(this.sessionMode);
   }

   /**
    * Counts the inherited entries, adds 1 when options is set, then adds 3 for info, httpConfig
    * and sessionMode. Example: options set and no extra keys gives 0 + 1 + 3 = 4.
    */
   public int size() {
      int size = super.size();
      if (this.optionsPresent) {
         ++size;
      }

      size += 3;
      return size;
   }

   /**
    * Refused, so nothing is cleared.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * The freeze check runs before the switch, so a failing call leaves optionsPresent unchanged.
    */
   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      this.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   /**
    * Only options can be removed: its flag is cleared, its field nulled and its old value
    * returned. The three required keys throw UnsupportedOperationException.
    */
   protected Object remove(String fieldName, Object key) {
      switch (fieldName) {
         case "options":
            this.optionsPresent = false;
            MapValue options = this.options;
            this.options = null;
            return options;
         case "sessionMode":
            throw new UnsupportedOperationException();
         case "info":
            throw new UnsupportedOperationException();
         case "httpConfig":
            throw new UnsupportedOperationException();
      }
      return super.remove(key);
   }

   /**
    * Field keys come first, then the inherited keySet, all copied into a BString array of matching
    * length.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("info"));
      if (this.optionsPresent) {
         keys.add(StringUtils.fromString("options"));
      }

      keys.add(StringUtils.fromString("httpConfig"));
      keys.add(StringUtils.fromString("sessionMode"));
   }

   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors only forward the type; optionsPresent starts false and the required fields
    * start null.
    */
   public $ServiceConfiguration(TypedescValue type) {
      super(type);
   }

   public $ServiceConfiguration(Type type) {
      super(type);
   }
}
