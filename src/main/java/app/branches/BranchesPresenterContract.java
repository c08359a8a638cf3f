/*
 * Type for the branches presenter that adds nothing to BaseView; callers cast it to
 * BranchesPresenter to reach its data.
 */
package app.branches;

import ui.BaseView;

public interface BranchesPresenterContract extends BaseView {
}
