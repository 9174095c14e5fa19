package sharelink.api

import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import qq.s_2
import st.c_2
import st.d_2
import st.e_2
import st.f_2
import st.o_2
import st.p_2
import st.t_2
import st.u

interface ShareLinkApi {
  @f_2("sharelink")
  fun getShareLink(
      @t_2("id") linkId: String,
      @t_2("fields") fields: String
  ): s_2<ShareLinkEntityResponse>

  @f_2("sharelink")
  fun listShareLinks(@t_2("fields") fields: String): s_2<List<ShareLinkEntityResponse>>

  /**
   * The pid and path go in as named form fields, while the map adds any further fields under their
   * own keys.
   */
  @o_2("sharelink")
  @e_2
  fun createShareLink(
      @c_2("pid") pid: String,
      @c_2("path") path: String,
      @d_2 parameters: Map<String, String>
  ): s_2<ShareLinkEntityResponse>

  @p_2("sharelink")
  fun updateShareLink(@u params: Map<String, String>): s_2<ShareLinkEntityResponse>
}
