/*
 * Looks up the stored Empresa in LocalStore and passes it to the callback when one exists. When
 * the lookup yields null, it launches an EmpresaFetchCoroutine in the global coroutine scope
 * instead of calling the callback directly. The nested callback keeps a reference to the job so it
 * can reach that callback.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class EmpresaFetchJob implements Runnable {
    /**
     * Receives the non-null Empresa found by the local lookup.
     */
    public final Function1 callback;

    public EmpresaFetchJob(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {

        LocalStore.Companion.getEmpresa(new EmpresaFetchJob.EmpresaCallback(this));
    }


    /**
     * Arity 1: it takes the looked-up Empresa, which may be null.
     */
    public static final class EmpresaCallback extends Lambda<Unit> implements Function1<Empresa, Unit> {
        public final EmpresaFetchJob job;

        public EmpresaCallback(EmpresaFetchJob job) {
            super(1);
            this.job = job;

        }

        @Override
        public Unit invoke(Empresa empresa) {

            if (empresa != null) {
                this.job.callback.invoke(empresa);
            } else {
                // nothing stored yet: hand over to EmpresaRetryJob in the global scope
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmpresaFetchCoroutine(this).run(continuation));
            }

            return Unit.INSTANCE;
        }
    }
}
