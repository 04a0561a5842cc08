/*
 * Keeps the home screen's page state across configuration changes: flags and strings the screen
 * writes and reads, a session id fixed for the instance's lifetime, and the login state as
 * LiveData. Both database calls launch on viewModelScope with the IO dispatcher, so callers never
 * wait for them, and they are cancelled once the view model is cleared.
 */
package app.ui.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.UUID;

import app.data.FavouritesSource;
import app.preferences.AppPreferences;

/**
 * The home screen's view model.
 */
public final class ActionsHandler extends ViewModel {
    /**
     * insert casts this source's dao to FavouritesDaoImpl to reach its db, so the dao must be that
     * class.
     */
    public final FavouritesSource repository;
    /** The preferences; Kotlin reads them as getPrefs(). */
    public final AppPreferences prefsManager;
    /** A back press reloads the prompt page instead of the page's own goBack(). */
    public boolean reloadOnBack;
    /** The model of the last create command (modeB, modeD, …; "C" for photo input). */
    public String mode = "";
    /** Whether the result page has reported its images since the prompt page was last loaded. */
    public boolean resultGenerated;
    /** The path the page gave with upload-image/ or uploadImages2025/. */
    public String imagePathFromHome = "";
    /** This screen's session, put into the prompt page's query. */
    public final String sessionId = UUID.randomUUID().toString();
    /** The first two arguments of the prompt page's loadPage(…): page type, and user type (1 paid, 0 free). */
    public int pageType;
    public int userType;
    /** The image the page last picked (set-wallpaper, remove-fav). */
    public String selectedImage = "";
    /** The state of the user's login request (login.LoggedIn once logged in). */
    public final MutableLiveData<login.LoginState> loginState = new MutableLiveData<>();

    public ActionsHandler(FavouritesSource repository, AppPreferences prefs) {
        this.repository = repository;
        this.prefsManager = prefs;
    }

    public final AppPreferences getPrefs() {
        return prefsManager;
    }

    public final int getPageType() {
        return pageType;
    }

    public final int getUserType() {
        return userType;
    }

    /** Stores a favourite (Home's /fav, once its file is saved). */
    public final void insert(database.FavouritesEntity entity) {
        // CoroutinesRoom.execute is asked to wrap the kind-8 callable in a transaction, and the
        // callable opens its own nested transaction inside it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> androidx.room.CoroutinesRoom.execute(((database.FavouritesDaoImpl) repository.dao).db, true, new app.task.FavouritesQueryCallable(8, (database.FavouritesDaoImpl) repository.dao, entity), (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * The image the page picked (set-wallpaper's URL, remove-fav's file name): a favourite stored
     * under it is removed.
     */
    public final void setSelectedImage(String fileName) {
        // selectedImage changes at once, before the delete runs, and stays set even when no
        // favourite has that url. A name with no matching row deletes nothing.
        selectedImage = fileName;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.dao.delete(fileName, continuation));
    }
}
