package app.aws.auth

import com.amazonaws.auth.CognitoCredentialsProvider
import r.a0

/**
 * Supplies Cognito credentials and an interceptor that signs requests with them.
 */
interface AwsCredentialsSource {

  fun getCredentialsProvider(): CognitoCredentialsProvider

  fun createInterceptor(): a0

}
