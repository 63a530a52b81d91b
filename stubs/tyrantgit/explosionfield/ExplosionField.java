// Stand-in for the explosion effect library's ExplosionField (tyrantgit.explosionfield), which no
// registry here serves. A visual effect only: a transparent View the game lays over its board;
// explode(view) hides the view it is given, as the game expects before it removes that view.
package tyrantgit.explosionfield;

import android.content.Context;
import android.view.View;

public class ExplosionField extends View {

    public ExplosionField(Context context) {
        super(context);
    }

    public void explode(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
