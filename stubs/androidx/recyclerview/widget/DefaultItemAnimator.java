// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator, the list's default item
// animator; it adds nothing.
package androidx.recyclerview.widget;

/**
 * Animates nothing, unlike the library's add, remove, move and change animations.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
