// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker), not served here.
// The library's picker screen. The stand-in picker (builder.TedImagePicker) needs no screen, so this activity
// only finishes, cancelled.
package gun0912.tedimagepicker;

import android.app.Activity;
import android.os.Bundle;

public class TedImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
