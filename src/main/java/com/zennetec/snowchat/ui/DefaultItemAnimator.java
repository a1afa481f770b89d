/*
 * Queues the item animations that RecyclerView asks for through the animate* calls and starts them
 * when runPendingAnimations is called. Each animate* call cancels the view's current animation,
 * sets the view to its starting state (alpha 0 for an add, an offset translation for a move or
 * change) and queues the holder in a pending list. runPendingAnimations drains those lists through
 * the *Impl methods, which move each holder into a running list until its ViewPropertyAnimator
 * ends. isRunning checks all eight lists, so dispatchFinishedWhenDone reports completion only once
 * no pending or running holder is left. endAnimation and endAnimations jump holders to their end
 * state and dispatch their finish events.
 */
package com.zennetec.snowchat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The item animator of the chat list, with its steps open to subclasses: removals run first, then
 * moves and changes, then additions. Adds fade in, removes fade out, moves translate and changes
 * cross-fade. Subclasses replace a step and report through the dispatch methods, keeping the
 * running lists (mAddAnimations, mRemoveAnimations ...) so that dispatchFinishedWhenDone knows when
 * all is done.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by the animate* calls. Each list is emptied by runPendingAnimations or by the
     * end methods, and any entry left here keeps isRunning true.
     */
    private final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Holders whose animation has started but not ended. An *Impl method adds each one, and its
     * onAnimationEnd removes it before calling dispatchFinishedWhenDone, so the last one to end
     * triggers dispatchAnimationsFinished.
     */
    protected final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    /**
     * One queued move, in the coordinates stored by animateMove, whose fromX and fromY already
     * include the view's translation at the time of the call.
     */
    protected static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * A queued change that pairs the outgoing and incoming holders. endAnimation sets a side to
     * null when it ends that side early, and drops the entry once both sides are null.
     */
    protected static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                   int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !mPendingRemovals.isEmpty();
        boolean movesPending = !mPendingMoves.isEmpty();
        boolean changesPending = !mPendingChanges.isEmpty();
        boolean additionsPending = !mPendingAdditions.isEmpty();
        // With all four queues empty the method returns without starting or dispatching anything.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        // Moves, changes and additions start at once: this animator does not stagger them.
        for (MoveInfo moveInfo : new ArrayList<>(mPendingMoves)) {
            animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
        }
        mPendingMoves.clear();
        for (ChangeInfo change : new ArrayList<>(mPendingChanges)) {
            animateChangeImpl(change);
        }
        mPendingChanges.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            animateAddImpl(holder);
        }
        mPendingAdditions.clear();
    }

    /**
     * Only queues the holder. Returning true tells RecyclerView to call runPendingAnimations,
     * which starts the fade.
     */
    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        mPendingRemovals.add(holder);
        return true;
    }

    /**
     * Fades the view to alpha 0 over getRemoveDuration. It then restores alpha 1 before
     * dispatchRemoveFinished so a reused view is visible, and drops the holder from
     * mRemoveAnimations before checking whether everything is done.
     */
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        mRemoveAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The view's ViewPropertyAnimator is reused by later animations on the
                        // same view, so the listener is cleared to keep it from firing for them.
                        animation.setListener(null);
                        view.setAlpha(1);
                        dispatchRemoveFinished(holder);
                        mRemoveAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // Alpha 0 is set now, so the added view stays hidden until runPendingAnimations fades it
        // in.
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        mAddAnimations.add(holder);
        animation.alpha(1).setDuration(getAddDuration()).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        dispatchAddStarting(holder);
                    }

                    // A cancelled fade-in still leaves the view fully visible. onAnimationEnd
                    // follows the cancel and does the dispatch.
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        view.setAlpha(1);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animation.setListener(null);
                        dispatchAddFinished(holder);
                        mAddAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    /**
     * fromX and fromY are shifted by the view's current translation, so a move that interrupts
     * another starts from where the view is drawn. Example: a layout change from y=100 to y=300
     * while translationY is 20 gives fromY 120 and deltaY 180. The view is set to translationY
     * -180, so it still appears at 120 before animating to 0.
     */
    @Override
    public boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        holder.itemView.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance to cover, the move finishes at once. Returning false tells RecyclerView
        // that no pending work was queued for this holder.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Animates the translation that animateMove set back to 0 on each axis that moved. The
     * duration and listener are set on the same view animator, so both axes run as one animation.
     */
    protected void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0);
        }
        if (deltaY != 0) {
            view.animate().translationY(0);
        }
        final ViewPropertyAnimator animation = view.animate();
        mMoveAnimations.add(holder);
        animation.setDuration(getMoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchMoveStarting(holder);
            }

            // A cancelled move snaps the view to its laid-out position.
            @Override
            public void onAnimationCancel(Animator animator) {
                view.setTranslationX(0);
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                dispatchMoveFinished(holder);
                mMoveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    /**
     * For two different holders, the old view keeps its current translation and alpha, and the new
     * view is placed over the old one's drawn position at alpha 0. This way the cross-fade starts
     * where the old view was.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // The same holder: only a move, if anything.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // These values are read before the cancel and set back after it, so the old view stays
        // where it is currently drawn.
        final float prevTranslationX = oldHolder.itemView.getTranslationX();
        final float prevTranslationY = oldHolder.itemView.getTranslationY();
        final float prevAlpha = oldHolder.itemView.getAlpha();
        oldHolder.itemView.animate().cancel();
        // Example: fromY 100 and toY 160, with the old view translated by 10, give deltaY 50. The
        // new view then starts at translationY -50, that is at 110, the same spot as the old view.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        if (newHolder != null) {
            newHolder.itemView.animate().cancel();
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * The old view slides by the full layout distance (toX - fromX, toY - fromY) while fading out.
     * The new view slides from its offset to 0 while fading in. Each side is tracked in
     * mChangeAnimations on its own, so dispatchFinishedWhenDone waits for both.
     */
    protected void animateChangeImpl(final ChangeInfo changeInfo) {
        final RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        final View view = holder == null ? null : holder.itemView;
        final RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        final View newView = newHolder != null ? newHolder.itemView : null;
        // Either side may be null, since endAnimation nulls a side it has ended, so each side is
        // started only when present.
        if (view != null) {
            final ViewPropertyAnimator oldViewAnim = view.animate().setDuration(getChangeDuration());
            mChangeAnimations.add(changeInfo.oldHolder);
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
            oldViewAnim.alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    dispatchChangeStarting(changeInfo.oldHolder, true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    oldViewAnim.setListener(null);
                    // The old view is reset to alpha 1 and zero translation before it is handed
                    // back, so a reused view does not appear faded or shifted.
                    view.setAlpha(1);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    dispatchChangeFinished(changeInfo.oldHolder, true);
                    mChangeAnimations.remove(changeInfo.oldHolder);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
        if (newView != null) {
            final ViewPropertyAnimator newViewAnimation = newView.animate();
            mChangeAnimations.add(changeInfo.newHolder);
            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration())
                    .alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchChangeStarting(changeInfo.newHolder, false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            newViewAnimation.setListener(null);
                            newView.setAlpha(1);
                            newView.setTranslationX(0);
                            newView.setTranslationY(0);
                            dispatchChangeFinished(changeInfo.newHolder, false);
                            mChangeAnimations.remove(changeInfo.newHolder);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
    }

    /**
     * Jumps one holder to its end state. It cancels the view's animation, and for each pending
     * queue that holds the item it resets the view and dispatches the matching finish. The lists
     * are walked from the end, so removing index i does not skip the next entry.
     */
    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        final View view = item.itemView;
        view.animate().cancel();
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            if (mPendingMoves.get(i).holder == item) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(item);
                mPendingMoves.remove(i);
            }
        }
        for (int i = mPendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = mPendingChanges.get(i);
            if (change.oldHolder == item || change.newHolder == item) {
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                // The second argument is true when the item was the change's old holder.
                dispatchChangeFinished(item, change.oldHolder == item);
                // Only the ended side is cleared, so the other side of the same change can still
                // run.
                if (change.oldHolder == item) {
                    change.oldHolder = null;
                } else {
                    change.newHolder = null;
                }
                if (change.oldHolder == null && change.newHolder == null) {
                    mPendingChanges.remove(i);
                }
            }
        }
        // remove returns true only when the holder was queued, so a finish is dispatched only for
        // a queued holder.
        if (mPendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty()
                || !mPendingChanges.isEmpty()
                || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty()
                || !mMoveAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty()
                || !mChangeAnimations.isEmpty();
    }

    /**
     * Tells the listeners that all is done once nothing is pending or running.
     */
    protected void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Queued holders get their end state and finish dispatch directly. Running animations are then
     * cancelled, and their end listeners dispatch their own finishes. The final
     * dispatchAnimationsFinished runs whether or not a listener has already reported it.
     */
    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            dispatchRemoveFinished(holder);
        }
        mPendingRemovals.clear();
        for (MoveInfo item : new ArrayList<>(mPendingMoves)) {
            item.holder.itemView.setTranslationX(0);
            item.holder.itemView.setTranslationY(0);
            dispatchMoveFinished(item.holder);
        }
        mPendingMoves.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            holder.itemView.setAlpha(1);
            dispatchAddFinished(holder);
        }
        mPendingAdditions.clear();
        for (ChangeInfo change : new ArrayList<>(mPendingChanges)) {
            if (change.oldHolder != null) {
                change.oldHolder.itemView.setAlpha(1);
                dispatchChangeFinished(change.oldHolder, true);
            }
            if (change.newHolder != null) {
                change.newHolder.itemView.setAlpha(1);
                change.newHolder.itemView.setTranslationX(0);
                change.newHolder.itemView.setTranslationY(0);
                dispatchChangeFinished(change.newHolder, false);
            }
        }
        mPendingChanges.clear();
        cancelAll(mRemoveAnimations);
        cancelAll(mMoveAnimations);
        cancelAll(mAddAnimations);
        cancelAll(mChangeAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        // Walking from the end means that an end listener removing its holder from this same list
        // during a cancel does not shift the entries not yet visited.
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    /**
     * A change with payloads keeps the same holder, so animateChange receives it as both old and
     * new and treats it as a move. Without payloads the superclass decides.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }
}
