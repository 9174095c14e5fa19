/*
 * Builds a map from file extension to GardaroServer, one entry per action, where the third
 * argument is true only when the name is exactly "edit". When two actions share an extension, the
 * later one wins.
 */
package gardaro

import app.dormerel.GardaroServer
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.Action

class GardaroActionMapper : Transformer<List<Action>, Map<String, GardaroServer>> {
    override fun transform(response: List<Action>): Map<String, GardaroServer> =
        response.map { it ->
            GardaroServer(it.ext,it.urlsrc,it.name.equals("edit"))
        }.associate { it.fileExtension to it    }
}
