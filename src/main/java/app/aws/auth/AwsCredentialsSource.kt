/*
 * Declares the source of Cognito credentials and a matching OkHttp request interceptor.
 */
package app.aws.auth

import com.amazonaws.auth.CognitoCredentialsProvider
import okhttp3.Interceptor

interface AwsCredentialsSource {

  fun getCredentialsProvider(): CognitoCredentialsProvider

  fun createInterceptor(): Interceptor

}
