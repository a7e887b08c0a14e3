/*
 * Click listener bound to one row; it passes that row's animal to the owning adapter's onItemClick
 * callback.
 */
package app.animals.list

import android.view.View
import art.teamlab.forest.model.AnimalModel

class AnimalClickListener(val viewHolder: AnimalListAdapter.ViewHolder, val animal: AnimalModel) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.adapter.onItemClick(animal)
    }
}
