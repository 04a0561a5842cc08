/*
 * Stand-in for an R8-renamed class of play-services-cloud-messaging (not served), as the merged
 * ResultHandler names it: Rpc; without Google Play services every request fails.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class RpcClient {
    public Task send(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
