package com.zennetec.analytics;

import java.lang.reflect.Method;
import java.util.Iterator;

import com.zennetec.analytics.internal.utils.FilteringIterator;

/**
 * Maps method names to the target class's no-argument methods, skipping names that have none.
 */
final class MethodLookup extends FilteringIterator<String, Method>  {
	final Class targetClass;

	MethodLookup(Iterator<String> it, Class targetClass) {
		super(it);
		this.targetClass = targetClass;
	}

	@Override
	protected Method transform(String item) {
		try {
			return targetClass.getMethod(item);
		} catch (NoSuchMethodException e) {
			skip();
			return null;
		}
	}
}
