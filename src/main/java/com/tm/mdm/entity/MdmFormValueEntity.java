package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MdmFormValueEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class MdmFormV3DTO {
            public static class Group {
                ArrayList<Item> items;

                public ArrayList<Item> getItems() {
                    return items;
                }

                public void setItems(ArrayList<Item> items) {
                    this.items = items;
                }

                public static class Item {
                    ExtraData extraData;
                    String itemCode;
                    String value;
                    String valueHasChanged;
                    String itemId;
                    String itemName;
                    String itemOid;
                    ArrayList<ValidateRule> validateRules;
                    String dictionaries;
                    String initialValue;
                    String itemValueId;

                    public ExtraData getExtraData() {
                        return extraData;
                    }

                    public String getItemCode() {
                        return itemCode;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public void setValueHasChanged(String valueHasChanged) {
                        this.valueHasChanged = valueHasChanged;
                    }

                    public String getItemId() {
                        return itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public String getItemOid() {
                        return itemOid;
                    }

                    public ArrayList<ValidateRule> getValidateRules() {
                        return validateRules;
                    }

                    public String getDictionaries() {
                        return dictionaries;
                    }

                    public String getInitialValue() {
                        return initialValue;
                    }

                    public String getItemValueId() {
                        return itemValueId;
                    }

                    public void setDictionaries(String dictionaries) {
                        this.dictionaries = dictionaries;
                    }

                    public void setItemValueId(String itemValueId) {
                        this.itemValueId = itemValueId;
                    }

                    public static class ValidateRule {
                        String creatorName;
                        String max;
                        String min;
                        String precision;
                        boolean required;

                        public String getCreatorName() {
                            return creatorName;
                        }

                        public String getMax() {
                            return max;
                        }

                        public String getMin() {
                            return min;
                        }

                        public String getPrecision() {
                            return precision;
                        }

                        public boolean isRequired() {
                            return required;
                        }
                    }

                    public static class ExtraData {
                    }
                }
            }

            public static class FormCascadeMap {
                public static class Option {
                    public static class Config {
                        ArrayList<CascadeAction> cascadeActions;
                        ArrayList<Condition> conditions;
                        String logicalOp;
                        String priority;

                        public ArrayList<CascadeAction> getCascadeActions() {
                            return cascadeActions;
                        }

                        public ArrayList<Condition> getConditions() {
                            return conditions;
                        }

                        public String getLogicalOp() {
                            return logicalOp;
                        }

                        public String getPriority() {
                            return priority;
                        }

                        public static class CascadeAction {
                            String actionType;
                            String targetIds;

                            public String getActionType() {
                                return actionType;
                            }

                            public String getTargetIds() {
                                return targetIds;
                            }
                        }

                        public static class Condition {
                            Left left;
                            String op;
                            Right right;

                            public Left getLeft() {
                                return left;
                            }

                            public String getOp() {
                                return op;
                            }

                            public Right getRight() {
                                return right;
                            }

                            public static class Left {
                                String sourceId;

                                public String getSourceId() {
                                    return sourceId;
                                }
                            }

                            public static class Right {
                                String value;

                                public String getValue() {
                                    return value;
                                }
                            }
                        }
                    }
                }
            }
        }

        public static class MdmValueDto {
            String data;

            public String getData() {
                return data;
            }

            public static class MdmValueData {
                public static class ValueDto {
                    String itemValueId;
                    String value;

                    public String getItemValueId() {
                        return itemValueId;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
