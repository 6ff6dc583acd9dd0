package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(
        c = "com.talvilia.arqle.bitacoraconstruccion.controller.APIKt$getEmpresa$1",
        f = "API.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EmpresaFetchJob extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final Function1 callback;

    public EmpresaFetchJob(Function1 callback, Continuation d1) {
        super(2, d1);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmpresaFetchJob job = new EmpresaFetchJob(callback, completion);
        job.scope = (CoroutineScope) value;
        return (Continuation) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call goes through create, so a new job gets the scope and this instance is not
        // reused.
        return ((EmpresaFetchJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {

        o0.a.a.u0(result);

        LocalStore.Companion.getEmpresa(new EmpresaFetchJob.EmpresaCallback(this));

        return Unit.INSTANCE;
    }


    public static final class EmpresaCallback extends Lambda implements Function1<Empresa, Unit> {
        public final EmpresaFetchJob job;

        public EmpresaCallback(EmpresaFetchJob job) {
            super(1);
            this.job = job;

        }

        @Override
        public Unit invoke(Empresa empresa) {

            // A null Empresa never reaches the callback. EmpresaRetryJob is started in
            // GlobalScope, so it is not cancelled with the caller's scope.
            if (empresa != null) {
                this.job.callback.invoke(empresa);
            } else {
                // nothing stored yet: hand over to EmpresaRetryJob in the global scope
                o0.a.a.i(GlobalScope.INSTANCE, null, null, new EmpresaRetryJob(this, null), 3, null);
            }

            return Unit.INSTANCE;
        }
    }
}
