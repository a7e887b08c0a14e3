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
import r.a0
import r.f0
import r.j0
import r.o0.h.g
import r.y
import s.e

/**
 * Signs each outgoing request with AWS Signature Version 4 for the given service and region, then
 * sends it on with the signed headers.
 */
class SigningInterceptor(
  private val credentialsProvider: AWSCredentialsProvider,
  private val serviceName: String,
  region: String
) : a0 {

  private val signer: AWS4Signer = AWS4Signer()

  init {
    signer.b_5 = serviceName
    signer.c = region
  }

  override fun a(chain: a0.a): j0 {
    // This cast assumes the chain is a g; any other chain type throws ClassCastException.
    val realChain = chain as g
    val request = realChain.f
    val signableRequest = createSignableRequest(request)

    // Query parameters take part in the signature; only the first value of each name is used
    val url = request.b
    val queryNamesAndValues = url.h
    val queryNames: Set<String> =
      if (queryNamesAndValues == null) {
        emptySet()
      } else {
        val result = LinkedHashSet<String>()
        for (index in 0 until queryNamesAndValues.size step 2) {
          // Names sit at even indices, and the set keeps first-seen order without duplicates, so
          // a=1&b=2&a=3 gives {a, b}.
          result.add(queryNamesAndValues[index]!!)
        }
        Collections.unmodifiableSet(result)
      }

    queryNames.forEach { name ->
      var value: String? = null
      val namesAndValues = url.h
      if (namesAndValues != null) {
        for (index in 0 until namesAndValues.size step 2) {
          if (name == namesAndValues[index]) {
            // A name with no value, as in ?flag, stays mapped to null.
            value = namesAndValues[index + 1]
            break
          }
        }
      }
      signableRequest.b.put(name, value)
    }

    signableRequest.g = HttpMethodName.valueOf(request.c_4)

    val body = request.e_3
    if (body != null) {
      val buffer = e()
      body.c(buffer)
      signableRequest.h = ByteArrayInputStream(buffer.F(buffer.h_3))
      signableRequest.c["Content-Length"] = body.a().toString()
    }

    signer.a(signableRequest, credentialsProvider.a())

    // Rebuild the request with the headers produced by the signer
    val tags = if (request.f_3.isEmpty()) mutableMapOf() else request.f_3.toMutableMap()
    val headersBuilder = request.d_5.k()
    for ((key, value) in signableRequest.c) {
      y.h.a(key)
      y.h.b(value, key)
      headersBuilder.d(key)
      headersBuilder.b(key, value)
    }
    val immutableTags =
      if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))

    return realChain.c(f0(request.b, request.c_4, headersBuilder.c(), request.e_3, immutableTags))
  }

  private fun createSignableRequest(originalRequest: f0): DefaultRequest<Any> {
    val signableRequest = DefaultRequest<Any>(null, serviceName)

    // Segments are joined after a leading slash, so [v1, items] gives /v1/items.
    signableRequest.a_4 = originalRequest.b.g_2.joinToString(separator = "/", prefix = "/")
    // The endpoint holds only scheme and authority, because the path is already set above.
    signableRequest.d = URI(
      Uri.Builder()
        .scheme(originalRequest.b.b)
        .authority(originalRequest.b.e)
        .build()
        .toString()
    )

    return signableRequest
  }

}
