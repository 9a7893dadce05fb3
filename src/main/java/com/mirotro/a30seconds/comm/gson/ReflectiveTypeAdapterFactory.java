/*
 * Builds a JSON-name-to-field map over a class and its superclasses, then uses it in both
 * directions. Reading walks the object's names and skips those that are unknown or excluded from
 * reading. Each value is converted through a tree so that a bad value is skipped cleanly. Writing
 * emits each serializable field under its name. A field declared as Object or as a type variable
 * is written with its runtime class's adapter.
 */
package com.mirotro.a30seconds.comm.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the app's own classes field by field, like Gson's reflective adapter, but a
 * field whose value does not fit its type keeps its default instead of failing the whole answer,
 * and a value that is no object reads as null. Platform types, enums, arrays, maps and
 * collections are left to Gson's own adapters.
 */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
	private final ConstructorConstructor constructorConstructor;
	private final FieldNamingStrategy fieldNamingPolicy;
	/**
	 * Decides per class, and per field and direction, what is left out.
	 */
	private final Excluder excluder;

	public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
										FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
		this.constructorConstructor = constructorConstructor;
		this.fieldNamingPolicy = fieldNamingPolicy;
		this.excluder = excluder;
	}

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		Class<? super T> raw = type.getRawType();
		String name = raw.getName();
		// Besides the kinds already named, interfaces, Object, JsonElement and excluded classes
		// also return null, which leaves them to other factories.
		if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface() || raw == Object.class
				|| Map.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)
				|| JsonElement.class.isAssignableFrom(raw) || excluder.excludeClass(raw, true)
				|| name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
				|| name.startsWith("kotlin.")) {
			return null;
		}
		// Fields are bound once when the adapter is created; read and write then only get and set
		// them.
		return new Adapter<>(gson, constructorConstructor.get(type), boundFields(gson, type, raw));
	}

	private Map<String, BoundField> boundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
		// Insertion order puts subclass fields first, and this is also the order in which they are
		// written.
		Map<String, BoundField> result = new LinkedHashMap<>();
		Type declared = type.getType();
		while (raw != Object.class && raw != null) {
			for (Field field : raw.getDeclaredFields()) {
				boolean serialize = !excluder.excludeField(field, true);
				boolean deserialize = !excluder.excludeField(field, false);
				// A field excluded in both directions is not bound. A field excluded in only one
				// direction is bound with that flag off.
				if (!serialize && !deserialize) continue;
				// Needed to get and set private fields.
				field.setAccessible(true);
				// Resolves generic field types against the concrete type. For example, a field of
				// type T in Box<T> read as Box<String> binds with String's adapter.
				Type fieldType = $Gson$Types.resolve(declared, raw, field.getGenericType());
				BoundField bound = new BoundField(field, fieldType, gson.getAdapter(TypeToken.get(fieldType)), serialize, deserialize);
				SerializedName annotation = field.getAnnotation(SerializedName.class);
				// The @SerializedName value takes precedence over the naming policy.
				String main = annotation == null ? fieldNamingPolicy.translateName(field) : annotation.value();
				// A subclass field hides a superclass field of the same JSON name.
				if (!result.containsKey(main)) result.put(main, bound);
				if (annotation != null) {
					for (String alternate : annotation.alternate()) {
						// Alternate names map to a read-only copy. They are accepted when reading
						// but never written, so each field is written once, under its main name.
						if (!result.containsKey(alternate)) result.put(alternate, bound.readOnly());
					}
				}
			}
			// Resolves the supertype with the current type's arguments before moving up, so
			// inherited generic fields resolve too.
			declared = $Gson$Types.resolve(declared, raw, raw.getGenericSuperclass());
			raw = raw.getSuperclass();
		}
		return result;
	}

	/**
	 * A reflected field together with its resolved type, its adapter and its two direction flags.
	 */
	static final class BoundField {
		final Field field;
		final Type type;
		final TypeAdapter<Object> adapter;
		final boolean serialize;
		final boolean deserialize;

		@SuppressWarnings("unchecked")
		BoundField(Field field, Type type, TypeAdapter<?> adapter, boolean serialize, boolean deserialize) {
			this.field = field;
			this.type = type;
			this.adapter = (TypeAdapter<Object>) adapter;
			this.serialize = serialize;
			this.deserialize = deserialize;
		}

		/**
		 * The same field with serialization turned off, used for alternate names.
		 */
		BoundField readOnly() {
			return new BoundField(field, type, adapter, false, deserialize);
		}
	}

	static final class Adapter<T> extends TypeAdapter<T> {
		private final Gson gson;
		private final ObjectConstructor<T> constructor;
		private final Map<String, BoundField> boundFields;

		Adapter(Gson gson, ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
			this.gson = gson;
			this.constructor = constructor;
			this.boundFields = boundFields;
		}

		@Override
		public T read(JsonReader in) throws IOException {
			JsonToken token = in.peek();
			// Any other token, such as an array, string or number, is consumed and read as null.
			if (token != JsonToken.BEGIN_OBJECT) {
				if (token == JsonToken.NULL) in.nextNull();
				else in.skipValue();
				return null;
			}
			T instance = constructor.construct();
			in.beginObject();
			while (in.hasNext()) {
				// Names with no bound field, or excluded from reading, are skipped, so extra keys
				// in the JSON do no harm.
				BoundField bound = boundFields.get(in.nextName());
				if (bound == null || !bound.deserialize) {
					in.skipValue();
					continue;
				}
				// Parsing the whole value into a tree first leaves the reader at the next name
				// even when conversion throws.
				JsonElement element = Streams.parse(in);
				try {
					Object value = bound.adapter.fromJsonTree(element);
					// A null for a primitive field is not set, so the field keeps the value the
					// constructor gave it instead of failing.
					if (value != null || !bound.field.getType().isPrimitive()) bound.field.set(instance, value);
				} catch (Exception e) {
					// The value does not fit the field: the field keeps its default.
				}
			}
			in.endObject();
			return instance;
		}

		@Override
		public void write(JsonWriter out, T value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			for (Map.Entry<String, BoundField> entry : boundFields.entrySet()) {
				BoundField bound = entry.getValue();
				if (!bound.serialize) continue;
				Object fieldValue;
				try {
					fieldValue = bound.field.get(value);
				} catch (IllegalAccessException e) {
					// Every bound field was made accessible when it was bound, so this access is
					// expected to succeed.
					throw new AssertionError(e);
				}
				// A field that refers to its own object is skipped, which avoids endless recursion
				// on that direct self-reference.
				if (fieldValue == value) continue;
				out.name(entry.getKey());
				// A declared Object or type variable is written by the value's own class.
				boolean runtime = fieldValue != null && (bound.type == Object.class || bound.type instanceof TypeVariable);
				TypeAdapter<Object> adapter = runtime ? (TypeAdapter<Object>) gson.getAdapter(fieldValue.getClass()) : bound.adapter;
				adapter.write(out, fieldValue);
			}
			out.endObject();
		}
	}
}
