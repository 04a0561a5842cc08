/*
 * Stand-in for androidx.lifecycle.MutableLiveData under the R8 name the merged ResultHandler uses:
 * g() posts a value.
 */
package androidx.lifecycle;

public class S_2 extends MutableLiveData<Object> {
    public void g(Object value) {
        postValue(value);
    }
}
