package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The toolbar's search text, shared by MainActivity and the screens that filter by it.
 */
class MainViewModel : ViewModel() {
    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    fun search(query: String) {
        _searchText.value = query
    }
}
