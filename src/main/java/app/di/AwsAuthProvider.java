/*
 * Creates the Cognito-backed AWS credentials source from the application context with a fixed
 * identity pool string and the AP_NORTHEAST_1 region; AppComponent caches it as the one
 * credentials object shared by the HTTP, IoT, wall and focus wiring.
 */
package app.di;

import android.content.Context;

import app.aws.auth.CognitoAwsCredentials;

import com.amazonaws.regions.Regions;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AwsAuthProvider implements Provider {
    public final ServiceModule module;
    public final Provider<Context> contextProvider;

    public AwsAuthProvider(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        return new CognitoAwsCredentials(context, "COGNITO_IDENTITY_POOL_ID", Regions.AP_NORTHEAST_1);
    }
}
