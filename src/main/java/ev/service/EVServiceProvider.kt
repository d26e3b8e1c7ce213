package ev.service

import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.data.service.DigitalIdService

private const val PROVIDER_DigitalIdService = 0

class EVServiceProvider: Function0<Any?>
{
    private var _manager: EVManager? = null

    private var _kind: Int = 0




    constructor(man: EVManager, kind: Int)
    {
        _manager = man
        _kind = kind
    }


    /**
     * Kind 0 yields DigitalIdService and every other kind falls back to SolriRiaService; the
     * service is requested again on each invoke.
     */
    override fun invoke(): Any? {
        var result: Any? = null
        when (_kind) {
            PROVIDER_DigitalIdService ->
                result = _manager!!.api.createService(DigitalIdService::class.java)

            else ->
                result = _manager!!.api.createService(SolriRiaService::class.java)
        }

        return result
    }

}
