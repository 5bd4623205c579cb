// Stand-in for the list's default item animator (RecyclerView.ItemAnimator); it adds nothing.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class qd extends RecyclerView.ItemAnimator {
}
