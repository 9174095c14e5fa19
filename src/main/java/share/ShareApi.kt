package share

import com.belnonex.evmelix.api.bll.share.delete.DeleteShareResponse
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import app.rx3.s_2
import app.rx3.z_2
import sharing.DeleteShareDescriptor
import st.a_2
import st.c_2
import st.d_2
import st.e_2
import st.f_2
import st.o_2
import st.p_2
import st.t_2
import st.u

interface ShareApi {

    @f_2("share")
    fun getShares(@t_2("fields") fields : String): s_2<List<ShareEntityResponse>>

    @p_2("share")
    fun updateShare(@u params: Map<String,String>):
            s_2<ShareEntityResponse>

    /**
     * Same "share" path as getShares, but an id selects one share, so a single entity is returned.
     */
    @f_2("share")
    fun getShareById(@t_2("id") linkId : String, @t_2("fields") fields: String): s_2<ShareEntityResponse>

    @e_2
    @o_2("share")
    fun createShare(@c_2("pid") pid: String,
                    @c_2("path") path: String,
                    @d_2 parameters: Map<String?, String?>
    ): s_2<ShareEntityResponse>

    /**
     * Deletion uses its own "share/delete" path and yields a list of responses.
     */
    @o_2("share/delete")
    fun deleteShares(@a_2 descriptors: MutableList<DeleteShareDescriptor>?)
            : z_2<List<DeleteShareResponse>>
}
