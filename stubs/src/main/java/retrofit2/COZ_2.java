// Stand-in for Retrofit's DefaultCallAdapterFactory (obfuscated as COZ_2): wraps Call<T> results in COX on its executor.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class COZ_2 extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public COZ_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<?> adapt(Call<Object> call) {
                return callbackExecutor == null ? call : new COX<>(callbackExecutor, call);
            }
        };
    }
}
