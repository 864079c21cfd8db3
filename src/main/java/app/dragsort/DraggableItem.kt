package app.dragsort

/** A row holder of a drag sort list ([DragSortFragment]) that the user can drag to a new place. */
interface DraggableItem
