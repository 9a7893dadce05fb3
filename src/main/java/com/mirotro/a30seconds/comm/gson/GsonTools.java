package com.mirotro.a30seconds.comm.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Fault-tolerant adapters for strings and numbers.
 */
public class GsonTools {
	/**
	 * null reads as "", a number or boolean as its text, an object or array as its JSON.
	 */
	public static TypeAdapter<String> stringTypeAdapter() {
		return new TypeAdapter<String>() {
			@Override
			public void write(JsonWriter out, String value) throws IOException {
				out.value(value);
			}

			@Override
			public String read(JsonReader in) throws IOException {
				JsonToken token = in.peek();
				if (token == JsonToken.NULL) {
					in.nextNull();
					return "";
				}
				if (token == JsonToken.BOOLEAN) return String.valueOf(in.nextBoolean());
				if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) return Streams.parse(in).toString();
				return in.nextString();
			}
		};
	}

	/**
	 * A number of the given kind (0 int, 1 short, 2 long, 3 double, 4 float). null, "", text that
	 * is no number, or an object or array read as 0; a boolean as 1 or 0; "2.7" for an int as 2.
	 */
	public static TypeAdapter<Number> longAdapter(final int type) {
		return new TypeAdapter<Number>() {
			@Override
			public void write(JsonWriter out, Number value) throws IOException {
				out.value(value);
			}

			@Override
			public Number read(JsonReader in) throws IOException {
				JsonToken token = in.peek();
				String text = null;
				if (token == JsonToken.NULL) {
					in.nextNull();
				} else if (token == JsonToken.BOOLEAN) {
					text = in.nextBoolean() ? "1" : "0";
				} else if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
					text = in.nextString().trim();
				} else {
					in.skipValue();
				}
				return convert(text, type);
			}
		};
	}

	private static Number convert(String text, int type) {
		double d = 0;
		if (text != null && !text.isEmpty()) {
			switch (type) {
				case 0: case 1: case 2:
					try {
						long l = Long.parseLong(text);
						return type == 0 ? (Number) (int) l : type == 1 ? (Number) (short) l : (Number) l;
					} catch (NumberFormatException e) {
						// not a whole number: falls through to the decimal reading
					}
					break;
				case 3:
					return StringUtils.toDouble(text);
				default:
					return StringUtils.toFloat(text);
			}
			try {
				d = Double.parseDouble(text);
			} catch (NumberFormatException ignored) {
			}
		}
		switch (type) {
			case 0: return (int) d;
			case 1: return (short) d;
			case 2: return (long) d;
			case 3: return d;
			default: return (float) d;
		}
	}
}
