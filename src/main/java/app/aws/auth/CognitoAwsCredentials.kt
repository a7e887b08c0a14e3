/*
 * Builds one caching Cognito credentials provider for an identity pool and region, and exposes it
 * both directly and inside interceptors that sign execute-api requests.
 */
package app.aws.auth

import android.content.Context
import app.aws.signing.SigningInterceptor
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.regions.Regions
import okhttp3.Interceptor

class CognitoAwsCredentials(applicationContext: Context, identityPoolId: String, private val region: Regions) :
  AwsCredentialsSource {

  /**
   * Created once per instance, so every interceptor from createInterceptor() shares this provider
   * and its cached credentials.
   */
  private val credentialsProvider: CognitoCachingCredentialsProvider =
    CognitoCachingCredentialsProvider(
      applicationContext,
      identityPoolId,
      region,
      ClientConfiguration().apply { setUseReaper(false) }
    )

  override fun getCredentialsProvider(): CognitoCredentialsProvider =
    credentialsProvider

  override fun createInterceptor(): Interceptor =
    SigningInterceptor(credentialsProvider, "execute-api", region.getName())

}
