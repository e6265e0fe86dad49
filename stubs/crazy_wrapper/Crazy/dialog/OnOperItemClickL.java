// Stand-in for the "Crazy" library's dialogs (crazy_wrapper), not served by any registry.
package crazy_wrapper.Crazy.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
