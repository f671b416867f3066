/*
 * Stores a map value whose keys type, uri, name, description, mimeType, annotations, size, title
 * and icons are held in their own fields, and keeps any other key in the inherited MapValueImpl
 * storage. Each public map operation casts the key to BString, reads its text and dispatches on it
 * through a switch, so get, putValue, containsKey and remove must all handle the same key set.
 * Each optional key pairs its field with a Present flag that put sets and remove clears. type, uri
 * and name have no flag and are always reported as present. The entrySet, values and getKeys views
 * list the field-backed keys first, in one fixed order, and then the inherited ones.
 */
package ballerina.mcp._1.values;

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

public final class $ResourceLink<K extends Object, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

   /**
    * Held as a plain Object and stored without a cast, unlike the BString fields; it has no
    * Present flag, so it counts as a key even before any put.
    */
   Object type;

   BString uri;

   BString description;

   /**
    * The Present flags separate an absent optional key from one set to null: get and containsKey
    * read the flag, not the field.
    */
   boolean descriptionPresent;

   BString mimeType;

   boolean mimeTypePresent;

   MapValue annotations;

   boolean annotationsPresent;

   /**
    * A primitive long, so every read boxes it as a Long; sizePresent, not a zero value, tells
    * whether the key exists.
    */
   long size;

   boolean sizePresent;

   BString name;

   BString title;

   boolean titlePresent;

   ArrayValue icons;

   boolean iconsPresent;

   /**
    * The key is cast to BString, so a key of any other type fails with ClassCastException before
    * any lookup.
    */
   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * An absent optional key returns null instead of falling through to the inherited map, so a
    * name like description is never looked up in super storage. Keys outside the switch go to
    * MapValueImpl.get with the original key object.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "description":
            if (!this.descriptionPresent) {
               return null;
            }

            return this.description;
         case "mimeType":
            if (!this.mimeTypePresent) {
               return null;
            }

            return this.mimeType;
         case "annotations":
            if (!this.annotationsPresent) {
               return null;
            }

            return this.annotations;
         case "uri":
            return this.uri;
         case "name":
            return this.name;
         case "size":
            if (!this.sizePresent) {
               return null;
            }

            // The long field is autoboxed here; for example, a stored 2048 comes back as Long
            // 2048.
            return this.size;
         case "type":
            return this.type;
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
      return super.get(key);
   }

   /**
    * uri and name are returned straight from their fields. Every other key, including optional
    * string keys such as title, goes through get, so an absent key yields null and a non-string
    * value fails the cast.
    */
   public BString getStringValue(BString key) {
      switch (key.getValue()) {
         case "uri":
            return this.uri;
         case "name":
            return this.name;
      }
      return (BString)this.get(key);
   }

   /**
    * Every write goes through the string switch; the BString cast rejects keys of other types
    * before any field changes.
    */
   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * Each case returns the previous field value. For an optional key it sets the Present flag even
    * when the value is null. The cast comes before the assignment, so a value of the wrong runtime
    * class throws ClassCastException and leaves both the field and its flag unchanged.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      switch (fieldName) {
         case "description":
            BString description = this.description;
            this.description = (BString)value;
            this.descriptionPresent = true;
            return description;
         case "mimeType":
            BString mimeType = this.mimeType;
            this.mimeType = (BString)value;
            this.mimeTypePresent = true;
            return mimeType;
         case "annotations":
            MapValue annotations = this.annotations;
            // The field is declared as MapValue, but the value must be a MapValueImpl for this
            // cast to pass.
            this.annotations = (MapValueImpl)value;
            this.annotationsPresent = true;
            return annotations;
         case "uri":
            BString uri = this.uri;
            this.uri = (BString)value;
            return uri;
         case "name":
            BString name = this.name;
            this.name = (BString)value;
            return name;
         case "size":
            // The old number is boxed before the overwrite, so the caller gets it even when
            // sizePresent was false; on a fresh value that is Long 0.
            Long oldSize = this.size;
            // TypeChecker.anyToInt converts the incoming value to a long instead of casting it.
            this.size = TypeChecker.anyToInt(value);
            this.sizePresent = true;
            return oldSize;
         case "type":
            Object previousType = this.type;
            this.type = value;
            return previousType;
         case "icons":
            ArrayValue icons = this.icons;
            this.icons = (ArrayValue)value;
            this.iconsPresent = true;
            return icons;
         case "title":
            BString title = this.title;
            this.title = (BString)value;
            this.titlePresent = true;
            return title;
      }
      // Keys that are not record fields are kept in the inherited map.
      return super.putValue((K) key, (V) value);
   }

   /**
    * Builds a new set on every call, and the LinkedHashSet keeps field entries ahead of inherited
    * ones. The field entries are fresh SimpleEntry objects, so calling setValue on them does not
    * change the fields.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entrySet = new LinkedHashSet();
      this.addEntry(entrySet);
      entrySet.addAll(super.entrySet());
      return entrySet;
   }

   /**
    * The order here (type, uri, description, mimeType, annotations, size, name, title, icons)
    * matches values and getKeys, so the three views line up position by position for the field
    * keys.
    */
   private void addEntry(LinkedHashSet entrySet) {
      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("uri"), this.uri));
      if (this.descriptionPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
      }

      if (this.mimeTypePresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("mimeType"), this.mimeType));
      }

      if (this.annotationsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("annotations"), this.annotations));
      }

      if (this.sizePresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("size"), this.size));
      }

      entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
      if (this.titlePresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("title"), this.title));
      }

      if (this.iconsPresent) {
         entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("icons"), this.icons));
      }
   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * The required keys return true without checking their field, so containsKey for uri is true
    * even while uri holds null.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "description":
            return this.descriptionPresent;
         case "mimeType":
            return this.mimeTypePresent;
         case "annotations":
            return this.annotationsPresent;
         case "uri":
            return true;
         case "name":
            return true;
         case "size":
            return this.sizePresent;
         case "type":
            return true;
         case "icons":
            return this.iconsPresent;
         case "title":
            return this.titlePresent;
      }
      return super.containsKey(key);
   }

   /**
    * Returns a fresh list with field values first and inherited values after; absent optional
    * fields are left out, not added as null.
    */
   public Collection<V> values() {
      List values = new ArrayList();
      this.values(values);
      values.addAll(super.values());
      return values;
   }

   private void values(Collection values) {
      values.add(this.type);
      values.add(this.uri);
      if (this.descriptionPresent) {
         values.add(this.description);
      }

      if (this.mimeTypePresent) {
         values.add(this.mimeType);
      }

      if (this.annotationsPresent) {
         values.add(this.annotations);
      }

      if (this.sizePresent) {
         values.add(this.size);
      }

      values.add(this.name);
      if (this.titlePresent) {
         values.add(this.title);
      }

      if (this.iconsPresent) {
         values.add(this.icons);
      }
   }

   /**
    * Counts the inherited entries, adds one for each set Present flag, then adds 3 for type, uri
    * and name. Example: two extra keys, with description and title set, gives 2 + 2 + 3 = 7.
    */
   public int size() {
      int size = super.size();
      if (this.descriptionPresent) {
         ++size;
      }

      if (this.mimeTypePresent) {
         ++size;
      }

      if (this.annotationsPresent) {
         ++size;
      }

      if (this.sizePresent) {
         ++size;
      }

      if (this.titlePresent) {
         ++size;
      }

      if (this.iconsPresent) {
         ++size;
      }

      size += 3;
      return size;
   }

   /**
    * Refused outright, so the fields and the inherited entries stay as they are.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * validateFreezeStatus runs before the switch, so a value that fails the check keeps all its
    * flags and fields.
    */
   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      this.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   /**
    * An optional key has its flag cleared and its field nulled, and its old value is returned. The
    * required keys type, uri and name throw UnsupportedOperationException, so they stay present
    * for the life of the value.
    */
   protected Object remove(String fieldName, Object key) {
      switch (fieldName) {
         case "description":
            this.descriptionPresent = false;
            BString description = this.description;
            this.description = null;
            return description;
         case "mimeType":
            this.mimeTypePresent = false;
            BString mimeType = this.mimeType;
            this.mimeType = null;
            return mimeType;
         case "annotations":
            this.annotationsPresent = false;
            MapValue annotations = this.annotations;
            this.annotations = null;
            return annotations;
         case "uri":
            throw new UnsupportedOperationException();
         case "name":
            throw new UnsupportedOperationException();
         case "size":
            this.sizePresent = false;
            // A primitive cannot be nulled, so the old number stays in the field; with sizePresent
            // false, get and containsKey treat the key as absent anyway.
            return this.size;
         case "type":
            throw new UnsupportedOperationException();
         case "icons":
            this.iconsPresent = false;
            ArrayValue icons = this.icons;
            this.icons = null;
            return icons;
         case "title":
            this.titlePresent = false;
            BString title = this.title;
            this.title = null;
            return title;
      }
      return super.remove(key);
   }

   /**
    * Field keys come first and the inherited keySet is appended after them; the set is then copied
    * into a BString array of matching length.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("type"));
      keys.add(StringUtils.fromString("uri"));
      if (this.descriptionPresent) {
         keys.add(StringUtils.fromString("description"));
      }

      if (this.mimeTypePresent) {
         keys.add(StringUtils.fromString("mimeType"));
      }

      if (this.annotationsPresent) {
         keys.add(StringUtils.fromString("annotations"));
      }

      if (this.sizePresent) {
         keys.add(StringUtils.fromString("size"));
      }

      keys.add(StringUtils.fromString("name"));
      if (this.titlePresent) {
         keys.add(StringUtils.fromString("title"));
      }

      if (this.iconsPresent) {
         keys.add(StringUtils.fromString("icons"));
      }
   }

   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors only pass the type to MapValueImpl. Every field starts at its Java default:
    * all Present flags are false and size is 0, so the required keys read null until they are put.
    */
   public $ResourceLink(TypedescValue type) {
      super(type);
   }

   public $ResourceLink(Type type) {
      super(type);
   }
}
