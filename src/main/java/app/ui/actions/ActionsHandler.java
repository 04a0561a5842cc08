package app.ui.actions;

import androidx.lifecycle.ViewModel;

import app.data.FavouritesSource;
import app.preferences.AppPreferences;

/**
 * The home screen's view model.
 */
public final class ActionsHandler extends ViewModel {
    public final FavouritesSource repository;
    private final AppPreferences prefs;

    public ActionsHandler(FavouritesSource repository, AppPreferences prefs) {
        this.repository = repository;
        this.prefs = prefs;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }

    /** Stores a favourite (Home's /fav, once its file is saved). */
    public final void insert(database.FavouritesEntity entity) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> androidx.room.CoroutinesRoom.execute(((database.FavouritesDaoImpl) repository.dao).db, true, new app.task.FavouritesQueryCallable(8, (database.FavouritesDaoImpl) repository.dao, entity), (kotlin.coroutines.Continuation) continuation));
    }

    /** The image the page picked (Home's remove-fav): its favourite is removed. */
    public final void setSelectedImage(String fileName) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.dao.delete(fileName, continuation));
    }
}
