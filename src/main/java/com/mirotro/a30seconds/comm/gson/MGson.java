/*
 * Supplies one shared Gson, created lazily and configured with lenient adapters. getInstance
 * returns the instance held by the nested HolderClass, which the JVM initializes on first access,
 * so newGson runs once. newGson reads the builder's private instanceCreators map by reflection. It
 * passes that map to the custom ReflectiveTypeAdapterFactory and CollectionTypeAdapterFactory so
 * they construct objects with the builder's creators. It then registers GsonTools adapters for
 * String and for each numeric primitive together with its wrapper.
 */
package com.mirotro.a30seconds.comm.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * json转换帮助类。
 */
public class MGson {
	public static Gson getInstance() {
		return HolderClass.instance;
	}
	
	private static class HolderClass {
		private static final Gson instance = MGson.newGson();
	}
	
	/**
	 * 生成一个注册了容错解析适配器的Gson对象
	 */
	private static Gson newGson() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		Class<? extends GsonBuilder> builderClass = gsonBuilder.getClass();
		try {
			// The reflective lookup depends on the field name inside GsonBuilder. If the lookup or
			// access fails, the catch prints the trace and none of the registrations below run, so
			// create returns a default Gson.
			Field factoryField = builderClass.getDeclaredField("instanceCreators");
			factoryField.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<Type, InstanceCreator<?>> v = (Map<Type, InstanceCreator<?>>) factoryField.get(gsonBuilder);
			
			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.longAdapter(0)));

			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.longAdapter(1)));
			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.longAdapter(2)));
			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.longAdapter(3)));
			gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.longAdapter(4)));
			gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(v), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
			gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(v)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gsonBuilder.create();
	}
}
