/*
 * Host setting for Robolectric: the test runner of the app's tests and of the start. The app's
 * Apache HTTP client comes whole from httpclient, as a device gives it whole in its
 * org.apache.http.legacy library; android-all holds only some of those classes, and mixed with
 * httpclient's ones they fail as soon as a request goes out over https.
 */
package com.garbetia.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class HostRunner extends RobolectricTestRunner {
	public HostRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
