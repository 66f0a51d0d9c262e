/*
 * Copies launch extras into an AudioPlayActivity: the "music_type" string into musicType and the
 * "position" int into position, each keeping the field's current value when its extra is absent.
 */
package com.galtalio.module_play_audio.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioPlayActivity substitute = (AudioPlayActivity)target;
    // Checks for a launch with no extras bundle at all before reading the string.
    substitute.musicType = substitute.getIntent().getExtras() == null ? substitute.musicType : substitute.getIntent().getExtras().getString("music_type", substitute.musicType);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
