/*
 * LiveData observer, shared through one static instance, that converts each non-null EmpresaData
 * into an Empresa and stores it as the application's current company.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaKt;

public final class EmpresaObserver<T> implements Observer<EmpresaData> {
    public static final EmpresaObserver instance = new EmpresaObserver();

    public EmpresaObserver() {
    }

    @Override
    public final void onChanged(EmpresaData empresaData) {
        // Null emissions are ignored, so the company set last stays current.
        if (empresaData != null) {
            SolidApplication.Companion.setCurrentCompany(EmpresaKt.toEmpresa(empresaData));
        }
    }
}
