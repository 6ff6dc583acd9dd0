package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import gun0912.tedimagepicker.TedImagePickerActivity;

public final class TedImagePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TedImagePickerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                DrawerLayout drawerLayout = TedImagePickerActivity.E((TedImagePickerActivity) this.target).n;
                // A null drawerLayout fails this check and throws before C0 is called.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(drawerLayout, "binding.drawerLayout");
                o0.a.a.C0(drawerLayout);
                return;
            case 1:
                TedImagePickerActivity.I((TedImagePickerActivity) this.target);
                return;
            case 2:
                TedImagePickerActivity.I((TedImagePickerActivity) this.target);
                return;
            case 3:
                // u receives the opposite of the current F, so a false F leads to u(true).
                TedImagePickerActivity.E((TedImagePickerActivity) this.target).u(!TedImagePickerActivity.E((TedImagePickerActivity) this.target).F);
                return;
            default:
                throw null;
        }
    }
}
