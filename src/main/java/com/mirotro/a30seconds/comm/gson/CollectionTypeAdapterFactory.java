/*
 * Supplies Gson with a collection adapter built from the element type's adapter and a constructor
 * for the declared collection type. Reading parses each array element into a tree before
 * converting it. This keeps the reader positioned correctly when a conversion throws. Writing
 * picks each element's adapter from the element's runtime class.
 */
package com.mirotro.a30seconds.comm.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Collections like Gson's own adapter, but an element that does not fit is left out, and a value
 * that is neither an array nor null reads as an empty collection.
 */
public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
	/**
	 * Creates the target collection for a type token, e.g. an ArrayList for List or the declared
	 * concrete class.
	 */
	private final ConstructorConstructor constructorConstructor;

	public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
		this.constructorConstructor = constructorConstructor;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
		Class<? super T> raw = typeToken.getRawType();
		// Returning null lets Gson try its other factories for non-collection types.
		if (!Collection.class.isAssignableFrom(raw)) return null;
		// A raw Collection yields Object as its element type.
		Type elementType = $Gson$Types.getCollectionElementType(typeToken.getType(), raw);
		TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
		ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
		return (TypeAdapter<T>) new Adapter<>(gson, elementAdapter, (ObjectConstructor<Collection<Object>>) constructor);
	}

	static final class Adapter<E> extends TypeAdapter<Collection<E>> {
		private final Gson gson;
		private final TypeAdapter<E> elementAdapter;
		private final ObjectConstructor<Collection<E>> constructor;

		Adapter(Gson gson, TypeAdapter<E> elementAdapter, ObjectConstructor<Collection<E>> constructor) {
			this.gson = gson;
			this.elementAdapter = elementAdapter;
			this.constructor = constructor;
		}

		@Override
		public Collection<E> read(JsonReader in) throws IOException {
			JsonToken token = in.peek();
			// A JSON null stays null rather than becoming an empty collection.
			if (token == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			Collection<E> collection = constructor.construct();
			// A value that is not an array, such as {} or "x", is consumed whole. This keeps the
			// stream in step, and the result is an empty collection.
			if (token != JsonToken.BEGIN_ARRAY) {
				in.skipValue();
				return collection;
			}
			in.beginArray();
			while (in.hasNext()) {
				// Parsing to a tree consumes the element completely, so a failed conversion below
				// cannot leave the reader in the middle of an element.
				JsonElement element = Streams.parse(in);
				try {
					E value = elementAdapter.fromJsonTree(element);
					// A null from the adapter is kept only when the JSON itself was null. For
					// example, in [a, null, b], where a reads as null and b throws, only the
					// middle null is added.
					if (value != null || element.isJsonNull()) collection.add(value);
				} catch (Exception e) {
					// An element that does not fit is left out.
				}
			}
			in.endArray();
			return collection;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter out, Collection<E> collection) throws IOException {
			if (collection == null) {
				out.nullValue();
				return;
			}
			out.beginArray();
			for (E element : collection) {
				// Null elements use the element adapter. All others use their runtime class's
				// adapter, so a subclass writes its own fields.
				TypeAdapter<E> adapter = element == null ? elementAdapter : (TypeAdapter<E>) gson.getAdapter(element.getClass());
				adapter.write(out, element);
			}
			out.endArray();
		}
	}
}
