// Stand-in for me.sianaki.flowretrofitadapter.FlowCallAdapterFactory (not served here): lets a
// Retrofit service method return kotlinx.coroutines Flow<Body>. Each collection runs the call once
// and emits its body; an HTTP error response is thrown as retrofit2.HttpException, an empty body
// as a NullPointerException.
package me.sianaki.flowretrofitadapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.HttpException
import retrofit2.awaitResponse

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyCallAdapter(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter(private val bodyType: Type) : CallAdapter<Any, Flow<Any>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any>): Flow<Any> = flow {
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) throw HttpException(response)
            emit(response.body() ?: throw NullPointerException("Response body of ${call.request().url} is null"))
        }
    }
}
