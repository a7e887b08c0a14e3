/*
 * Signs each outgoing OkHttp request with AWS Signature Version 4. intercept() copies the path,
 * scheme and host, query parameters, method and body into an SDK request, has the signer add
 * headers from the provider's current credentials, and sets those headers on the original request
 * before proceeding.
 */
package app.aws.signing

import android.net.Uri
import com.amazonaws.DefaultRequest
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.http.HttpMethodName
import java.io.ByteArrayInputStream
import java.net.URI
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class SigningInterceptor(
  private val credentialsProvider: AWSCredentialsProvider,
  private val serviceName: String,
  region: String
) : Interceptor {

  private val signer: AWS4Signer = AWS4Signer()

  init {
    signer.setServiceName(serviceName)
    signer.setRegionName(region)
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val signableRequest = createSignableRequest(request)

    // Query parameters take part in the signature; only the first value of each name is used
    val url = request.url
    // The set keeps first-seen order without duplicates, so a=1&b=2&a=3 gives {a, b}.
    val queryNames: Set<String> = url.queryParameterNames

    queryNames.forEach { name ->
      var value: String? = null
      // queryParameter returns the first value for the name, so with a=1&a=3 only a=1 is signed.
      value = url.queryParameter(name)
      signableRequest.addParameter(name, value)
    }

    // Enum lookup by name throws for a method with no matching HttpMethodName constant.
    signableRequest.httpMethod = HttpMethodName.valueOf(request.method)

    val body = request.body
    if (body != null) {
      // The body is read into memory so its bytes can be hashed into the signature.
      val buffer = Buffer()
      body.writeTo(buffer)
      signableRequest.content = ByteArrayInputStream(buffer.readByteArray())
      signableRequest.headers["Content-Length"] = body.contentLength().toString()
    }

    signer.sign(signableRequest, credentialsProvider.credentials)

    // Rebuild the request with the headers produced by the signer
    val headersBuilder = request.headers.newBuilder()
    // set() replaces any existing header of the same name with the signer's value.
    for ((key, value) in signableRequest.headers) {
      headersBuilder.set(key, value)
    }

    return chain.proceed(request.newBuilder().headers(headersBuilder.build()).build())
  }

  private fun createSignableRequest(originalRequest: Request): DefaultRequest<Any> {
    val signableRequest = DefaultRequest<Any>(null, serviceName)

    // Path segments [a, b] give /a/b, and a bare root path with one empty segment gives /.
    signableRequest.resourcePath = originalRequest.url.pathSegments.joinToString(separator = "/", prefix = "/")
    signableRequest.endpoint = URI(
      Uri.Builder()
        .scheme(originalRequest.url.scheme)
        .authority(originalRequest.url.host)
        .build()
        .toString()
    )

    return signableRequest
  }

}
